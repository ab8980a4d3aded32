// Stand-in for DragonMineZ (the seven ball kinds by star count).
package com.dragonminez.common.init.block.custom;

public enum DragonBallType {
    ONE_STAR, TWO_STAR, THREE_STAR, FOUR_STAR, FIVE_STAR, SIX_STAR, SEVEN_STAR;

    public int getStars() { return ordinal() + 1; }
}

// Stand-in for DragonMineZ (a wish a dragon offers).
package com.dragonminez.common.wish;

public abstract class Wish {
    public abstract String getName();
    public abstract String getDescription();
}

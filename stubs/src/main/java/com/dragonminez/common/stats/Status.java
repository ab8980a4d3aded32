// Stand-in for DragonMineZ (player status flags).
package com.dragonminez.common.stats;

public class Status {
    private boolean androidUpgraded;

    public boolean isAndroidUpgraded() { return androidUpgraded; }
}

// Stand-in for DragonMineZ (a ki laser projectile: technique and firing).
package com.dragonminez.common.init.entities.ki;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class KiLaserEntity extends Projectile {
    private String techniqueId = "";
    private int maxLife;

    public KiLaserEntity(EntityType<? extends KiLaserEntity> type, Level level) { super(type, level); }

    public String getTechniqueId() { return techniqueId; }
    public void setTechniqueId(String id) { techniqueId = id; }
    public int getMaxLife() { return maxLife; }

    /** Launches the beam for finalMaxLife ticks. */
    public void fireHability(int finalMaxLife) { maxLife = finalMaxLife; }
}

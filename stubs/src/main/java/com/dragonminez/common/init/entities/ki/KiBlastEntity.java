// Stand-in for DragonMineZ (a ki blast projectile: technique, render type, parking, firing and exploding).
package com.dragonminez.common.init.entities.ki;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class KiBlastEntity extends Projectile {
    private String techniqueId = "";
    private int kiRenderType, maxLife;
    private boolean parked;

    public KiBlastEntity(EntityType<? extends KiBlastEntity> type, Level level) { super(type, level); }

    public String getTechniqueId() { return techniqueId; }
    public void setTechniqueId(String id) { techniqueId = id; }
    public int getKiRenderType() { return kiRenderType; }
    public void setKiRenderType(int t) { kiRenderType = t; }
    public boolean isParked() { return parked; }
    public void setParked(boolean p) { parked = p; }
    public int getMaxLife() { return maxLife; }

    /** Launches the charged blast: it stops being parked and lives for finalMaxLife ticks. */
    public void fireHability(int finalMaxLife) { parked = false; maxLife = finalMaxLife; }

    /** Ends the blast. */
    public void explodeAndDie() { m_146870_(); }
}

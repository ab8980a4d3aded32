// Stand-in for DragonMineZ (the space pod players ride).
package com.dragonminez.common.init.entities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SpacePodEntity extends Entity {
    public SpacePodEntity(EntityType<?> type, Level level) { super(type, level); }
}

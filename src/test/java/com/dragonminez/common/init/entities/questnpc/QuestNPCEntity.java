package com.dragonminez.common.init.entities.questnpc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** Stands for DMZ's quest NPC (Bulma and the others) in the scorched-mirror test. */
public class QuestNPCEntity extends PathfinderMob {
    /**
     * Passes type and level straight through; the class adds no behaviour of its own.
     */
    public QuestNPCEntity(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
}

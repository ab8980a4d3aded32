// Stand-in for DragonMineZ (capability provider holding one player's StatsData).
package com.dragonminez.common.stats;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class StatsProvider implements ICapabilityProvider {
    private final StatsData data = new StatsData();
    private final LazyOptional<StatsData> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return StatsCapability.INSTANCE.orEmpty(cap, optional); }

    public static <T> LazyOptional<T> get(Capability<T> cap, Entity entity) { return entity.getCapability(cap); }
}

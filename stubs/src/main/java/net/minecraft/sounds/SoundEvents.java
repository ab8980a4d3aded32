// Stand-in for Minecraft (the vanilla sounds the mod plays).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    private SoundEvents() {}

    /** FIRE_EXTINGUISH */
    public static final SoundEvent f_11937_ = new SoundEvent(new ResourceLocation("block.fire.extinguish"));
    /** BEACON_ACTIVATE */
    public static final SoundEvent f_11736_ = new SoundEvent(new ResourceLocation("block.beacon.activate"));
}

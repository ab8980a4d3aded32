// Stand-in for Minecraft (the vanilla particles the mod shows).
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    private ParticleTypes() {}

    /** END_ROD */
    public static final SimpleParticleType f_123810_ = new SimpleParticleType(new ResourceLocation("end_rod"));
}

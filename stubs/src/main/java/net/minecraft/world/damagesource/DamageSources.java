// Stand-in for Minecraft (ready-made damage sources over a level's DAMAGE_TYPE registry).
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess access) { this.types = access.m_175515_(Registries.f_268580_); }

    /** Host: a source of the damage type with this id (throws when the type is not loaded). */
    public DamageSource source(ResourceLocation id) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, id);
        return new DamageSource(types.m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing damage type " + id)));
    }

    /** fellOutOfWorld. */
    public DamageSource m_269341_() { return source(new ResourceLocation("minecraft", "fell_out_of_world")); }
    public DamageSource generic() { return source(new ResourceLocation("minecraft", "generic")); }
}

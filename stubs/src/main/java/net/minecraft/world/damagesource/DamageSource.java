// Stand-in for Minecraft (a hit of some damage type).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) { this.type = type; }

    /** is(key): this hit's type is the registry entry for the key. */
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.is(key); }
    public DamageType type() { return type.value(); }

    @Override public String toString() { return "DamageSource(" + type.value().msgId() + ")"; }
}

// Stand-in for Forge (a named capability key; identity comparison).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
    private final String name;

    /** Host: a new capability key. */
    public Capability(String name) { this.name = name; }
    public String getName() { return name; }

    /** The given instance when asked for this capability, else empty. */
    public <R> LazyOptional<R> orEmpty(Capability<R> asked, LazyOptional<T> instance) { return asked == this ? instance.cast() : LazyOptional.empty(); }

    @Override public String toString() { return "Capability[" + name + "]"; }
}

// Stand-in for Minecraft (NBT long tag).
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private LongTag(long v) {
        super(v);
    }

    /**
     * Unlike Minecraft, small values are not cached.
     */
    public static LongTag valueOf(long v) { return new LongTag(v); }

    @Override public byte getId() { return TAG_LONG; }
}

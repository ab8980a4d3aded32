// Stand-in for Minecraft (NBT int tag).
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private IntTag(int v) {
        super(v);
    }

    /**
     * A new object every call; Minecraft shares cached tags for small values.
     */
    public static IntTag valueOf(int v) { return new IntTag(v); }

    @Override public byte getId() { return TAG_INT; }
}

// Stand-in for Minecraft (NBT byte tag).
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte v) {
        super(v);
    }

    /**
     * A new object every call; Minecraft hands out shared cached tags.
     */
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }

    @Override public byte getId() { return TAG_BYTE; }
}

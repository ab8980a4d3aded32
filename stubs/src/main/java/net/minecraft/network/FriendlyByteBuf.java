// Stand-in for Minecraft (packet buffer over a growable byte array).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writeAt, readAt;

    public FriendlyByteBuf() {}

    public int readableBytes() { return writeAt - readAt; }

    public FriendlyByteBuf writeByte(int b) {
        if (writeAt == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writeAt++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readAt >= writeAt) throw new IndexOutOfBoundsException("No bytes left to read");
        return data[readAt++];
    }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeInt(int v) {
        for (int s = 24; s >= 0; s -= 8) writeByte(v >>> s);
        return this;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF;
        return v;
    }

    public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >>> 32)).writeInt((int) v); }

    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }





    /** writeVarInt: 7 bits per byte, high bit = more follows. */
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    /** readVarInt. */
    public int m_130242_() {
        int v = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
        throw new IllegalStateException("VarInt too big");
    }

    /**
     * No length limit is enforced, whereas Minecraft's writeUtf throws an EncoderException above
     * 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(b.length);
        for (byte x : b) writeByte(x);
        return this;
    }

    public String readUtf() {
        int n = m_130242_();
        // Minecraft's readUtf also rejects strings over 32767 characters with a DecoderException;
        // here only the bytes left in the buffer bound the length.
        if (n < 0 || n > readableBytes()) throw new IndexOutOfBoundsException("String length " + n + " exceeds buffer");
        String s = new String(data, readAt, n, StandardCharsets.UTF_8);
        readAt += n;
        return s;
    }

    /** writeResourceLocation. */
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return writeUtf(id.toString()); }

    /** readResourceLocation. */
    public ResourceLocation m_130281_() { return new ResourceLocation(readUtf()); }

    /** writeBlockPos (packed long). */
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.m_121878_()); }

    /** readBlockPos. */
    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }
}

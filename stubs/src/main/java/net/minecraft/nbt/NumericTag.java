// Stand-in for Minecraft (NBT number tag base).
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;

    NumericTag(Number value) {
        this.value = value;
    }

    public byte getAsByte() { return value.byteValue(); }

    public int getAsInt() { return value.intValue(); }

    public long getAsLong() { return value.longValue(); }

    @Override public Tag copy() { return this; }

    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && value.equals(((NumericTag) o).value); }

    @Override public int hashCode() { return value.hashCode(); }

    @Override public String toString() { return value.toString(); }
}

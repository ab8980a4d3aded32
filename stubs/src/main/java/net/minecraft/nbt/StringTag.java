// Stand-in for Minecraft (NBT string tag).
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    /** valueOf. */
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public String getAsString() { return value; }

    @Override public byte getId() { return TAG_STRING; }

    @Override public Tag copy() { return this; }

    @Override public boolean equals(Object o) { return o instanceof StringTag s && value.equals(s.value); }

    @Override public int hashCode() { return value.hashCode(); }

    /**
     * Unlike Minecraft, backslashes stay unescaped and double quotes are always used.
     */
    @Override public String toString() { return '"' + value.replace("\"", "\\\"") + '"'; }
}

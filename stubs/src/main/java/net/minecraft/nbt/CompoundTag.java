// Stand-in for Minecraft (NBT map of named tags).
package net.minecraft.nbt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, unlike Minecraft's unordered hash map.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte getId() { return TAG_COMPOUND; }

    /** put: returns the tag it replaced. */
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public Tag get(String key) { return tags.get(key); }

    /** contains. */
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** True when the key holds that type (99 = any number). */
    public boolean contains(String key, int type) {
        Tag t = tags.get(key);
        return t != null && (t.getId() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag);
    }

    public Set<String> getAllKeys() { return Collections.unmodifiableSet(tags.keySet()); }

    public boolean isEmpty() { return tags.isEmpty(); }

    /** remove. */
    public void m_128473_(String key) { tags.remove(key); }

    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }

    /** putInt. */
    public void m_128405_(String key, int v) { tags.put(key, IntTag.valueOf(v)); }

    public void m_128356_(String key, long v) { tags.put(key, LongTag.valueOf(v)); }



    /** putBoolean: stored as a byte 1/0. */
    public void m_128379_(String key, boolean v) { tags.put(key, ByteTag.valueOf((byte) (v ? 1 : 0))); }

    private NumericTag num(String key) { return contains(key, TAG_ANY_NUMERIC) ? (NumericTag) tags.get(key) : null; }

    /** getString: "" when absent or not a string. */
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }

    /** getInt: 0 when absent or not a number. */
    public int m_128451_(String key) { NumericTag n = num(key); return n == null ? 0 : n.getAsInt(); }

    public long m_128454_(String key) { NumericTag n = num(key); return n == null ? 0 : n.getAsLong(); }



    public boolean m_128471_(String key) { NumericTag n = num(key); return n != null && n.getAsByte() != 0; }

    /** Compound under key, or a new empty (unattached) one. */
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** getList: the list if its elements are of the type (or it is empty), else a new empty list. */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type)) return l;
        return new ListTag();
    }

    @Override public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.copy()));
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }

    @Override public int hashCode() { return tags.hashCode(); }

    /**
     * Unlike Minecraft's SNBT output, keys are never quoted.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }
}

// Stand-in for Minecraft (NBT list holding tags of one type).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    /** Id of the element type (0 while never filled). */
    public byte getElementType() { return type; }

    private Tag check(Tag t) {
        if (type != 0 && t.getId() != type && !list.isEmpty())
            throw new IllegalArgumentException("Tag of type " + t.getId() + " added to a list of type " + type);
        type = t.getId();
        return t;
    }

    @Override public Tag get(int i) { return list.get(i); }

    @Override public int size() { return list.size(); }

    @Override public Tag set(int i, Tag t) { return list.set(i, check(t)); }

    @Override public void add(int i, Tag t) { list.add(i, check(t)); }

    /**
     * Unlike Minecraft, emptying the list by remove keeps the old element type in getElementType.
     */
    @Override public Tag remove(int i) { return list.remove(i); }

    /** getString: the string at i, or "". */
    public String m_128778_(int i) { return i >= 0 && i < size() && get(i) instanceof StringTag s ? s.getAsString() : ""; }

    /** getCompound: the compound at i, or a new empty one. */
    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override public byte getId() { return TAG_LIST; }

    @Override public ListTag copy() {
        ListTag c = new ListTag();
        for (Tag t : list) c.add(t.copy());
        return c;
    }
}

// Stand-in for Minecraft (NBT tag base with the type ids).
package net.minecraft.nbt;

public interface Tag {
    byte TAG_BYTE = 1, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_LIST = 9,
            TAG_COMPOUND = 10, TAG_ANY_NUMERIC = 99;

    byte getId();

    /** Deep copy (immutable tags return themselves). */
    Tag copy();
}

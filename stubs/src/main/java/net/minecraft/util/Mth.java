// Stand-in for Minecraft (math helpers the mod calls).
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /** floor to int. */
    public static int m_14107_(double v) {
        int i = (int) v;
        return v < i ? i - 1 : i;
    }
}

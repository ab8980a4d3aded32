// Stand-in for Minecraft (world data saved as a CompoundTag when dirty).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/**
 * Never written to a file here. Minecraft's SavedData also saves itself to its own file.
 */
public abstract class SavedData {
    private boolean dirty;

    /** save: writes the data into the tag. */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** setDirty. */
    public void m_77762_() { dirty = true; }
    public void setDirty(boolean d) { dirty = d; }
    public boolean isDirty() { return dirty; }
}

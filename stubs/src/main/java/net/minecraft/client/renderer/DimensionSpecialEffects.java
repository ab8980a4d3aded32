// Stand-in for Minecraft (how a dimension's sky and fog look on the client).
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    public enum SkyType { NONE, NORMAL, END }

    public final float cloudLevel;
    public final boolean hasGround, forceBrightLightmap, constantAmbientLight;
    public final SkyType skyType;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType,
            boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    /** Fog colour for the given colour and sun height. */
    public abstract Vec3 m_5927_(Vec3 color, float sunHeight);

    /** Whether thick fog covers the column at x, z. */
    public abstract boolean m_5781_(int x, int z);
}

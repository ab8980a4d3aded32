package com.melrilio.dmzadastra.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

/**
 * Apariencia del planeta {@code scorched}: cielo normal con niebla de tono cálido y sin niebla densa
 * en ninguna posición.
 */
public class ScorchedDimensionEffects extends DimensionSpecialEffects {

    public ScorchedDimensionEffects() {
        // cloudLevel, hasGround, skyType.NORMAL, forceBrightLightmap, constantAmbientLight
        super(192.0F, true, SkyType.NORMAL, false, false);
    }

    @Override
    public Vec3 m_5927_(Vec3 sunraftColor, float sunHeight) {
        // Color de niebla cálido, escalado según la altura del sol.
        float f = sunHeight * 0.94F + 0.06F;
        // Example: sunHeight 0 gives f = 0.06 and fog (0.048, 0.011, 0.002); sunHeight 1 gives f =
        // 1.0 and (0.80, 0.18, 0.03).
        return new Vec3(0.80D * f, 0.18D * f, 0.03D * f);
    }

    @Override
    public boolean m_5781_(int x, int z) {
        return false; // sin niebla densa en ninguna posición
    }
}

// Stand-in for Forge (the side this JVM runs; set by ModLoader.load).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Writable here; final in Forge.
     */
    public static volatile Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() {}
}

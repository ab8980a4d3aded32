package com.melrilio.dmzadastra.gravity;

import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;

import net.minecraft.world.entity.player.Player;

/**
 * Gravidade fornecida pelo planeta do Ad Astra em que o jogador esta. Abaixo do minimo configurado
 * nao contribui; acima dele, e escalada pelo multiplicador de {@link DmzAdAstraConfig}.
 */
public final class PlanetGravity {
    private PlanetGravity() {}

    /** Contribuicao planetaria; 0.0 se o recurso esta desativado ou Ad Astra ausente. */
    public static double contribution(Player player) {
        // The config check runs before the load check, and only after both pass is the bridge
        // class, which references the Ad Astra API, touched.
        if (!DmzAdAstraConfig.gravityEnabled()) return 0.0D;
        if (!DmzAdAstra.isAdAstraLoaded()) return 0.0D;
        return AdAstraGravityBridge.contribution(player);
    }
}

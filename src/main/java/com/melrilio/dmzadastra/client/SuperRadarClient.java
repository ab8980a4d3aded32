package com.melrilio.dmzadastra.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * Caché cliente de las posiciones de bolas para el overlay del super radar.
 */
public final class SuperRadarClient {

    private SuperRadarClient() {
    }

    // escrito desde otro hilo, leído cada frame por el overlay
    private static volatile List<BlockPos> positions = new ArrayList<>();

    public static void set(List<BlockPos> newPositions) {
        // The reference is swapped, never mutated, because the overlay iterates it unlocked;
        // callers must not modify a list after handing it over.
        positions = newPositions;
    }

    /** Últimas posiciones recibidas (vacía si no se ha recibido ninguna). */
    public static List<BlockPos> get() {
        return positions;
    }
}

/*
 * Registers the codec of ScorchedChunkGenerator in a DeferredRegister of chunk generator codecs
 * under the id dmzadastra:scorched. register(modBus) must receive the mod event bus so that the
 * deferred entry is added when that registry is built.
 */
package com.melrilio.dmzadastra.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registro de los chunk generators propios de DmzAdAstra (se registra via modBus).
 */
public final class ModChunkGenerators {

    private ModChunkGenerators() {}

    public static final DeferredRegister<Codec<? extends ChunkGenerator>> REGISTER =
            DeferredRegister.create(Registries.f_256783_, "dmzadastra");

    /**
     * The supplier hands out the shared ScorchedChunkGenerator.CODEC, so data naming
     * dmzadastra:scorched as its generator type decodes through it.
     */
    public static final RegistryObject<Codec<? extends ChunkGenerator>> SCORCHED =
            REGISTER.register("scorched", () -> ScorchedChunkGenerator.CODEC);

    public static void register(IEventBus modBus) {
        REGISTER.register(modBus);
    }
}

package com.melrilio.dmzadastra.mixin;

import com.melrilio.dmzadastra.worldgen.ScorchWorldEvents;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps the DMZ structure repair system from ticking in scorched dimensions by cancelling the
 * manager's tick at its head.
 */
@Mixin(targets = "com.dragonminez.server.world.structure.placement.StructureRepairManager", remap = false)
public class StructureRepairManagerMixin {

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private static void dmzadastra$skipScorched(ServerLevel serverLevel, CallbackInfo ci) {
        // Null levels are not cancelled and reach the original tick.
        if (serverLevel != null && ScorchWorldEvents.isScorched(serverLevel.m_46472_()))
            ci.cancel();
    }
}

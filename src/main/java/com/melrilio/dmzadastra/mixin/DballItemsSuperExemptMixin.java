/*
 * Filters the item set at the return of the build method. A new, unmodifiable set is handed back
 * only when at least one item was removed, so a set with no Super balls passes through exactly as
 * returned.
 */
package com.melrilio.dmzadastra.mixin;

import com.dragonminez.common.dragonball.DragonBallDefinitions;
import com.dragonminez.common.dragonball.DragonBallSetDefinition;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Removes every dragon ball item of the Super set from the item set returned by
 * {@code DballItems.build()}. With {@code require = 0}, nothing happens if that method is absent.
 */
@Mixin(targets = "com.kiziro.dmzplus.feature.dballs.DballItems", remap = false)
public class DballItemsSuperExemptMixin {

    @Inject(method = "build", at = @At("RETURN"), cancellable = true, require = 0, remap = false)
    private static void dmzadastra$exemptSuperBalls(CallbackInfoReturnable<Set<Item>> cir) {
        Set<Item> original = cir.getReturnValue();
        // Null or empty results are left untouched because there is nothing to filter.
        if (original == null || original.isEmpty()) return;

        // The copy is made lazily on the first Super ball found, so a set without any costs no
        // allocation. The loop keeps reading the original, so it never modifies the set it is
        // iterating.
        Set<Item> filtered = null;
        for (Item item : original) {
            if (dmzadastra$isSuperBall(item)) {
                if (filtered == null) filtered = new HashSet<>(original);
                filtered.remove(item);
            }
        }
        // Set.copyOf makes the replacement unmodifiable and throws if the set holds a null
        // element.
        if (filtered != null) cir.setReturnValue(Set.copyOf(filtered));
    }

    @Unique
    private static boolean dmzadastra$isSuperBall(Item item) {
        // Only block items can match. The ball set is looked up by the item's block, and only a
        // set whose id is exactly "super" counts.
        if (!(item instanceof BlockItem blockItem)) return false;
        DragonBallSetDefinition def = DragonBallDefinitions.getBallSetForBlock(blockItem.m_40614_());
        return def != null && "super".equals(def.getId());
    }
}

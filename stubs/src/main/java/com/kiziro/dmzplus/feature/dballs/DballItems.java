// Stand-in for DMZ Plus (the set of dragon-ball items: every block item of a DMZ dragon-ball block).
package com.kiziro.dmzplus.feature.dballs;

import com.dragonminez.common.init.block.custom.DragonBallBlock;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class DballItems {
    private DballItems() {}

    public static Set<Item> build() {
        Set<Item> items = new HashSet<>();
        for (Map.Entry<?, Item> e : BuiltInRegistries.ITEM.entrySet())
            if (e.getValue() instanceof BlockItem bi && bi.m_40614_() instanceof DragonBallBlock) items.add(e.getValue());
        CallbackInfoReturnable<Set<Item>> cir = new CallbackInfoReturnable<>("build", true, Set.copyOf(items));
        Mixins.inject(DballItems.class, "build", "RETURN", cir);
        return cir.getReturnValue();
    }
}

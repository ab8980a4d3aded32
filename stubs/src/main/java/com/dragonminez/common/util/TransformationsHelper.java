// Stand-in for DragonMineZ (auto-Oozaru rule: a base-form Saiyan under a full moon at night).
package com.dragonminez.common.util;

import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.character.Character;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class TransformationsHelper {
    private TransformationsHelper() {}

    public static boolean shouldAutoChargeOozaru(Player player, StatsData data) {
        Character c = data.getCharacter();
        Level level = player.m_9236_();
        String form = c.getActiveForm();
        boolean result = "saiyan".equalsIgnoreCase(c.getRaceName())
                && (form == null || form.isEmpty() || "base".equalsIgnoreCase(form))
                && level.m_46462_() && level.m_46941_() == 0;
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("shouldAutoChargeOozaru", true, result);
        Mixins.inject(TransformationsHelper.class, "shouldAutoChargeOozaru", "RETURN", cir, player, data);
        return cir.getReturnValueZ();
    }
}

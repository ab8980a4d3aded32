package com.melrilio.dmzadastra.oozaru;

import com.dragonminez.common.init.entities.ki.KiBlastEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Is the parked Ki Blast acting as the "fake moon" within the player's view?
 *
 * <p>Runs on whichever side calls it.
 */
public final class OozaruFakeMoon {

    /** Length of the view ray in blocks. */
    private static final double RANGE = 200.0;

    private OozaruFakeMoon() {}

    public static boolean isLookingAtFakeMoon(Player player) {
        Level level = player.m_9236_();
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 end = eye.m_82549_(look.m_82490_(RANGE));
        // Sweeps the player's hitbox along the whole 200-block ray, grown by 3 so blasts just off
        // the ray are still found.
        AABB searchBox = player.m_20191_().m_82369_(look.m_82490_(RANGE)).m_82400_(3.0);

        for (KiBlastEntity ki : level.m_45976_(KiBlastEntity.class, searchBox)) {
            // Only parked Ki blasts of render type 11 count as the fake moon.
            if (ki.getKiRenderType() != 11) continue;
            if (!ki.isParked()) continue;
            // The blast's box is grown by 2 on each side, so a near miss still counts.
            AABB box = ki.m_20191_().m_82400_(2.0);
            // Present only if the segment from eye to end enters the grown box.
            if (box.m_82371_(eye, end).isPresent()) return true;
        }
        return false;
    }
}

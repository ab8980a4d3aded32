/*
 * Tests how race, form and config toggles decide whether Ad Astra's oxygen, hot and cold checks
 * and DMZ Plus vacuum and cold damage reach a player. Each test edits the character held in the
 * player's stats capability. It then either ticks the server and reads health, or posts an Ad
 * Astra event directly and checks its boolean result.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.init.MainEntities;
import com.dragonminez.common.init.entities.SpacePodEntity;
import com.dragonminez.common.stats.character.Character;

import earth.terrarium.adastra.api.events.AdAstraEvents;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;

import org.junit.jupiter.api.Test;

class SurvivalTest extends HostTest {

    /** J05: Ad Astra's Moon spares a Majin and hurts a human (oxygen and cold). */
    @Test
    void spaceSurvival() {
        player.m_8999_(level("ad_astra:moon"), 0, 100, 0, 0, 0);
        stats(player).getCharacter().setRaceName("majin");
        tick(40);
        // After 40 ticks as a Majin, health is still 20.
        assertEquals(20f, player.getHealth());
        stats(player).getCharacter().setRaceName("human");
        tick(20);
        // Twenty ticks as a human take 4 health, from 20 to 16.
        assertEquals(16f, player.getHealth());
    }

    /** J05: lists ignore case, null forms are harmless, toggles and non-players respected. */
    @Test
    void survivalRules() {
        Character c = stats(player).getCharacter();
        // An upper-case race name must still match, so race names compare without regard to case.
        c.setRaceName("MAJIN");
        assertTrue(AdAstraEvents.EntityOxygenEvent.post(player, false));
        c.setRaceName("Saiyan");
        // Both forms set to null must not throw, and a Saiyan without forms gets false.
        c.setActiveForm(null);
        c.setActiveStackForm(null);
        assertFalse(AdAstraEvents.EntityOxygenEvent.post(player, false));
        c.setActiveStackForm("BlueEvolution");
        assertFalse(AdAstraEvents.HotTemperatureTickEvent.post(player.m_9236_(), player));
        c.setRaceName("namekian");
        assertTrue(AdAstraEvents.HotTemperatureTickEvent.post(player.m_9236_(), player));
        c.setActiveForm("SuperNamekian");
        assertFalse(AdAstraEvents.ColdTemperatureTickEvent.post(player.m_9236_(), player));
        DmzAdAstraConfig.SURVIVAL_DISABLE_COLD.set(false);
        // With the cold toggle set to false, the same SuperNamekian now gets true.
        assertTrue(AdAstraEvents.ColdTemperatureTickEvent.post(player.m_9236_(), player));
        c.setRaceName(null);
        assertFalse(AdAstraEvents.EntityOxygenEvent.post(player, false));
        // A non-player entity gets false whatever the player's race.
        assertFalse(AdAstraEvents.EntityOxygenEvent.post(new SpacePodEntity(MainEntities.SPACE_POD.get(), player.m_9236_()), false));
    }

    /** J06: with unifiedBreathing on, DMZ Plus vacuum and cold spare a qualifying player, per toggle. */
    @Test
    void unifiedBreathing() {
        DamageSource vacuum = player.m_269291_().source(new ResourceLocation("dmzplus", "vacuum"));
        stats(player).getCharacter().setRaceName("android");
        assertTrue(player.m_6469_(vacuum, 2f));
        DmzAdAstraConfig.COMPAT_UNIFIED_BREATHING.set(true);
        // With unified breathing on, the android's vacuum hit is refused, and so is the cold hit
        // on the next line.
        assertFalse(player.m_6469_(vacuum, 2f));
        assertFalse(player.m_6469_(player.m_269291_().source(new ResourceLocation("dmzplus", "cold")), 2f));
        DmzAdAstraConfig.SURVIVAL_DISABLE_OXYGEN.set(false);
        assertTrue(player.m_6469_(vacuum, 2f));
        // 16 is 20 less the two accepted 2-point vacuum hits, the first and the last.
        assertEquals(16f, player.getHealth());
    }
}

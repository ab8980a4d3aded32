/*
 * Exercises planet destruction end to end: DestructionHooks are called directly with a player and
 * a blast or beam name, then the tests read DestroyedPlanetsData, ScorchedPlanetsData, their
 * client mirrors, player deaths, player dimension and the last chat line. Other tests cover the
 * lock that pulls players off destroyed surfaces, a Moon countdown that survives a server stop,
 * auto-Oozaru with the Moon gone, the Planet Devastator entry in DMZ's skill config and a timed
 * scorch that ends in destruction. Timings rest on tick(n) advancing the server by n ticks.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.SkillsConfig;
import com.dragonminez.common.init.MainEntities;
import com.dragonminez.common.init.entities.ki.KiBlastEntity;
import com.dragonminez.common.stats.techniques.KiAttackData;
import com.dragonminez.common.stats.techniques.PredefinedTechniques;
import com.dragonminez.common.util.TransformationsHelper;
import com.melrilio.dmzadastra.destruction.DestructionHooks;
import com.melrilio.dmzadastra.state.DestroyedPlanets;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;
import com.melrilio.dmzadastra.state.ScorchedPlanets;
import com.melrilio.dmzadastra.state.ScorchedPlanetsData;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class DestructionTest extends HostTest {

    static final ResourceLocation MOON = new ResourceLocation("ad_astra:moon"), OW = new ResourceLocation("minecraft:overworld"),
            NAMEK = new ResourceLocation("dragonminez:namek");

    /** J09: a Supernova fired down from Namek's orbit destroys Namek on impact. */
    @Test
    void supernovaDestroysOrbitedPlanet() {
        // The client set is cleared first, so the client assertion at the end can only pass
        // through a sync sent by the destruction.
        DestroyedPlanets.setClient(Set.of(), false);
        ServerPlayer victim = server.login("V" + player.getScoreboardName());
        // The victim stands on Namek's surface and the shooter in Namek's orbit dimension, so only
        // the orbited planet is hit.
        victim.m_8999_(level("dragonminez:namek"), 0, 80, 0, 0, 0);
        player.m_8999_(level("dmzadastra:namek_orbit"), 0, 100, 0, 0, 60);
        // The blast is created in the shooter's level, and the launch hook runs before the explode
        // hook, the same order a fired blast follows.
        KiBlastEntity blast = MainEntities.KI_BLAST.get().m_20615_(player.m_9236_());
        DestructionHooks.onBlastLaunch(player, player.m_9236_(), "supernova", blast);
        DestructionHooks.onBlastExplode(blast, blast.m_9236_());
        // Only the player on the destroyed surface dies; the shooter in orbit survives.
        assertFalse(victim.m_6084_());
        assertTrue(player.m_6084_());
        assertEquals("O planeta namek foi destruído!", lastMessage(player));
        assertTrue(DestroyedPlanetsData.get(server).isSurfaceDestroyed(NAMEK));
        assertTrue(DestroyedPlanets.isSurfaceDestroyedClient(NAMEK));
    }

    /** J10: on a destroyed surface a player is pulled back after 5 ticks; a joining player is synced. */
    @Test
    void destroyedSurfaceLock() {
        // Mars is destroyed, and the player spends one tick in Venus orbit before moving onto
        // Mars, so Venus orbit is where the lock sends it back to.
        DestroyedPlanetsData data = DestroyedPlanetsData.get(server);
        data.destroySurface(new ResourceLocation("ad_astra:mars"));
        player.m_8999_(level("ad_astra:venus_orbit"), 7, 100, 7, 0, 0);
        tick(1);
        player.m_8999_(level("ad_astra:mars"), 0, 90, 0, 0, 0);
        // After 4 ticks on Mars the player is still there; the fifth tick returns it to Venus
        // orbit at x 7, where it came from.
        tick(4);
        assertSame(level("ad_astra:mars"), player.m_9236_());
        tick(1);
        assertSame(level("ad_astra:venus_orbit"), player.m_9236_());
        assertEquals(7.0, player.m_20185_());
        // Once the return place is destroyed too, the lock falls back to the overworld spawn, with
        // x at the block centre (spawn x + 0.5).
        data.destroySurface(new ResourceLocation("ad_astra:venus_orbit"));
        player.m_8999_(level("ad_astra:mars"), 0, 90, 0, 0, 0);
        tick(5);
        BlockPos spawn = server.m_129783_().m_220360_();
        assertSame(server.m_129783_(), player.m_9236_());
        assertEquals(spawn.m_123341_() + 0.5, player.m_20185_());
        // Clearing the client set and logging in a new player shows that the login sync restores
        // the Mars entry.
        DestroyedPlanets.setClient(Set.of(), false);
        server.login("J" + player.getScoreboardName());
        assertTrue(DestroyedPlanets.isSurfaceDestroyedClient(new ResourceLocation("ad_astra:mars")));
    }

    /** J11: Makkanko fired up on a full-moon night destroys the Moon after moonDelaySeconds. */
    @Test
    void makkankoDestroysMoon() {
        // A 1-second delay is 20 ticks; day time 18000 gives the night the beam needs.
        DmzAdAstraConfig.DESTRUCTION_MOON_DELAY.set(1.0);
        server.m_129783_().setDayTime(18000);
        ServerPlayer victim = server.login("V" + player.getScoreboardName());
        victim.m_8999_(level("ad_astra:moon"), 0, 80, 0, 0, 0);
        // Negative pitch looks up, so the beam is aimed at the sky.
        player.setRot(0, -60);
        DestructionHooks.onBeamLaunch(player, server.m_129783_(), "makkanko");
        // The victim on the Moon survives 20 ticks and dies on the 21st, once the 20-tick
        // countdown has run out.
        tick(20);
        assertTrue(victim.m_6084_());
        tick(1);
        assertFalse(victim.m_6084_());
        assertEquals("A Lua foi destruída!", lastMessage(player));
        assertTrue(DestroyedPlanetsData.get(server).isMoonDestroyed());
    }

    /** J11: a pending Moon countdown stays with its world when the server stops, and resumes with it. */
    @Test
    void moonCountdownStaysWithItsWorld() {
        DmzAdAstraConfig.DESTRUCTION_MOON_DELAY.set(1.0);
        server.m_129783_().setDayTime(18000);
        player.setRot(0, -60);
        DestructionHooks.onBeamLaunch(player, server.m_129783_(), "makkanko");
        // The server stops ten ticks into the countdown; another server then runs 30 ticks and
        // must not see the Moon destroyed, so the countdown is kept in the first world's data.
        tick(10);
        server.stop();
        MinecraftServer other = new MinecraftServer();
        other.start();
        for (int i = 0; i < 30; i++) other.tick();
        assertFalse(DestroyedPlanetsData.get(other).isMoonDestroyed());
        other.stop();
        // The first world's data is reloaded before restarting it; 10 more ticks leave the Moon
        // intact and the 11th destroys it, 21 ticks in total as in makkankoDestroysMoon.
        server.m_129783_().m_8895_().reloadAll();
        server.start();
        tick(10);
        assertFalse(DestroyedPlanetsData.get(server).isMoonDestroyed());
        tick(1);
        assertTrue(DestroyedPlanetsData.get(server).isMoonDestroyed());
    }

    /** J12: with the Moon gone, auto-Oozaru holds only while looking at a parked render-type-11 blast. */
    @Test
    void oozaruNeedsFakeMoon() {
        ServerLevel ow = server.m_129783_();
        ow.setDayTime(18000);
        stats(player).getCharacter().setRaceName("saiyan");
        // A saiyan at night with the Moon intact auto-charges Oozaru, the baseline the later
        // checks compare against.
        assertTrue(TransformationsHelper.shouldAutoChargeOozaru(player, stats(player)));
        DestroyedPlanetsData.get(server).setMoonDestroyed(true);
        // A parked blast of render type 11 placed 30 blocks above the player acts as the fake moon
        // once the Moon is destroyed.
        KiBlastEntity moon = MainEntities.KI_BLAST.get().m_20615_(ow);
        moon.setKiRenderType(11);
        moon.setParked(true);
        moon.setPos(player.m_20185_(), player.m_20186_() + 30, player.m_20189_());
        ow.m_7967_(moon);
        // At the default rotation the player is not looking at it, so there is no charge; pitch
        // -90 looks straight up and brings it back, and unparking the blast stops it again.
        assertFalse(TransformationsHelper.shouldAutoChargeOozaru(player, stats(player)));
        player.setRot(0, -90);
        assertTrue(TransformationsHelper.shouldAutoChargeOozaru(player, stats(player)));
        moon.setParked(false);
        assertFalse(TransformationsHelper.shouldAutoChargeOozaru(player, stats(player)));
    }

    /** J13: Planet Devastator is cloned from Supernova and is a 12000-cost ki skill of Frieza on every read. */
    @Test
    void planetDevastatorSkill() {
        // The technique is removed and the config reloaded so the clone is built afresh; the
        // skills config is read twice so the frequency checks show a second read adds no
        // duplicate.
        PredefinedTechniques.REGISTRY.remove("supernova_devastator");
        ConfigManager.reload();
        ConfigManager.getSkillsConfig();
        SkillsConfig sc = ConfigManager.getSkillsConfig();
        KiAttackData pd = PredefinedTechniques.REGISTRY.get("supernova_devastator");
        assertEquals("Frieza", pd.getAuthor());
        assertEquals(PredefinedTechniques.REGISTRY.get("supernova").getDamage(), pd.getDamage());
        assertEquals(1, Collections.frequency(sc.getKiSkills(), "supernova_devastator"));
        // The cost list holds exactly one entry of 12000.
        assertEquals(List.of(12000), sc.getSkillCosts("supernova_devastator").getCosts());
        assertEquals(1, Collections.frequency(sc.getSkillOfferings().get("frieza"), "supernova_devastator"));
    }

    /** J14: a Planet Devastator fired down scorches the overworld; players go to the mirror and back; expiry destroys. */
    @Test
    void devastatorScorchesOverworld() {
        ServerLevel ow = server.m_129783_();
        // Pitch 90 aims straight down at the overworld.
        player.setRot(0, 90);
        KiBlastEntity blast = MainEntities.KI_BLAST.get().m_20615_(ow);
        DestructionHooks.onBlastLaunch(player, ow, "supernova_devastator", blast);
        DestructionHooks.onBlastExplode(blast, ow);
        // One tick after the explosion the player is moved into the overworld's scorched mirror
        // and the client flag is synced.
        tick(1);
        assertSame(level("dmzadastra:earth_scorched"), player.m_9236_());
        assertTrue(ScorchedPlanets.isScorchedClient(OW));
        ScorchedPlanetsData data = ScorchedPlanetsData.get(server);
        long expiry = data.expiry(OW);
        // The expiry is 5 minutes, 5 × 1200 = 6000 ticks, after the game time of the explosion,
        // which is one tick before the time read here.
        assertEquals(ow.m_46467_() - 1 + 5 * 1200, expiry);
        // Unscorching sends the player back to the overworld on the next tick; scorching again
        // with the same expiry restores the timer.
        data.unscorch(OW);
        tick(1);
        assertSame(ow, player.m_9236_());
        data.scorch(OW, expiry);
        tick(1);
        // The game time becomes the last tick of the 20-tick block holding the expiry, e.g. 6010 −
        // 10 + 19 = 6019, so the next tick lands on 6020, a multiple of 20 past the expiry.
        ow.setGameTime(expiry - expiry % 20 + 19);
        tick(1);
        // The expiry kills the player, ends the scorch and marks the overworld surface destroyed.
        assertFalse(player.m_6084_());
        assertFalse(data.isScorched(OW));
        assertTrue(DestroyedPlanetsData.get(server).isSurfaceDestroyed(OW));
        assertEquals("O planeta overworld foi destruído!", lastMessage(player));
    }
}

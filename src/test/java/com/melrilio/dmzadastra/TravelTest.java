/*
 * Exercises travel for DragonMineZ players alongside Ad Astra. It covers gravity training from
 * planet gravity, flight between a planet and its orbit, and pod launches through Ad Astra's
 * planet menu. It also covers which destinations canTeleportToPlanet allows and the handoff
 * between DMZ Plus and Ad Astra orbits. Most tests set config values, position the player, run one
 * or a few server ticks and check where the player ends up.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.compat.WorldGuardCompat;
import com.dragonminez.common.init.MainEntities;
import com.dragonminez.common.init.entities.SpacePodEntity;
import com.dragonminez.server.util.GravityLogic;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;

import earth.terrarium.adastra.api.planets.Planet;
import earth.terrarium.adastra.api.planets.PlanetApi;
import earth.terrarium.adastra.common.config.AdAstraConfig;
import earth.terrarium.adastra.common.menus.PlanetsMenu;
import earth.terrarium.adastra.common.utils.ModUtils;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TravelTest extends HostTest {

    /** J02: planet gravity above the minimum, scaled, beats the WorldGuard value. */
    @Test
    void gravityTraining() {
        DmzAdAstraConfig.GRAVITY_MIN_PLANET.set(0.3);
        WorldGuardCompat.setGravity(dim("ad_astra:mars"), 0.5);
        player.m_8999_(level("ad_astra:mars"), 0, 100, 0, 0, 0);
        // The planet ratio is 3.721/9.807 ≈ 0.3794, above the 0.3 minimum. Times 5 it gives ≈
        // 1.897, which replaces the 0.5 WorldGuard value.
        assertEquals(3.721f / 9.807f * 5.0, GravityLogic.computeGravity(player), 1e-6);
        // WorldGuardCompat keeps values in a static map, so clearing Mars keeps 0.5 out of later
        // tests.
        WorldGuardCompat.setGravity(dim("ad_astra:mars"), null);
    }

    /** J02: a planet exactly at the minimum, a non-player and the switch off get the WorldGuard value. */
    @Test
    void gravityRules() {
        assertEquals(1.0, GravityLogic.computeGravity(player));
        DmzAdAstraConfig.GRAVITY_MIN_PLANET.set(0.1);
        // With the minimum lowered to 0.1, a pod still gets 1.0, since it is not a player.
        assertEquals(1.0, GravityLogic.computeGravity(new SpacePodEntity(MainEntities.SPACE_POD.get(), player.m_9236_())));
        DmzAdAstraConfig.GRAVITY_ENABLED.set(false);
        assertEquals(1.0, GravityLogic.computeGravity(player));
    }

    /** J03: a flying player goes from Namek to its orbit and back down. */
    @Test
    void flightToOrbitAndBack() {
        ServerLevel namek = level("dragonminez:namek"), orbit = level("dmzadastra:namek_orbit");
        stats(player).getSkills().setSkillActive("fly", true);
        player.m_8999_(namek, 10, 1000, 20, 0, 0);
        DmzAdAstraConfig.TRAVEL_FLIGHT_ORBIT.set(false);
        tick(1);
        assertSame(namek, player.m_9236_());
        // The switch is read on each tick: with it off the player stays on Namek, and with it on
        // the very next tick moves it.
        DmzAdAstraConfig.TRAVEL_FLIGHT_ORBIT.set(true);
        tick(1);
        assertSame(orbit, player.m_9236_());
        // x and z carry over unchanged, and y is set 8 below the orbit level's m_151558_ value.
        assertEquals(List.of(10.0, orbit.m_151558_() - 8.0, 20.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        tick(1);
        player.setPos(10, 0, 20);
        tick(1);
        assertSame(namek, player.m_9236_());
        // Dropping to y 0 in orbit brings the player back to Namek at y 200.
        assertEquals(200, player.m_20186_());
    }

    /** J04: a climbing pod opens the planet menu once; landing from it seats the player in a new pod. */
    @Test
    void spacePodTravel() {
        ServerLevel mars = level("ad_astra:mars");
        SpacePodEntity pod = new SpacePodEntity(MainEntities.SPACE_POD.get(), player.m_9236_());
        player.m_9236_().m_7967_(pod);
        player.m_7998_(pod, true);
        player.setPos(0, 300, 0);
        tick(1);
        // At y 300 with the pod, one tick opens a PlanetsMenu.
        AbstractContainerMenu menu = assertInstanceOf(PlanetsMenu.class, player.f_36096_);
        tick(1);
        // The second tick keeps the same menu object, so the menu is not reopened every tick.
        assertSame(menu, player.f_36096_);
        assertTrue(ModUtils.canTeleportToPlanet(player, PlanetApi.API.getPlanet(mars)));
        ModUtils.land(player, mars, new Vec3(5, 120, 5));
        // The first pod ends removed, while m_20202_ now returns a SpacePodEntity whose m_9236_ is
        // Mars.
        assertTrue(pod.isRemoved());
        assertSame(mars, assertInstanceOf(SpacePodEntity.class, player.m_20202_()).m_9236_());
    }

    /** J04: disabled list compared untrimmed, flight reaches only orbits, a destroyed surface is refused even for a pod. */
    @Test
    void travelRules() {
        Planet mars = PlanetApi.API.getPlanet(dim("ad_astra:mars"));
        ModUtils.setPlayerTier(player, 9);
        player.openMenu(new PlanetsMenu(1));
        SpacePodEntity pod = new SpacePodEntity(MainEntities.SPACE_POD.get(), player.m_9236_());
        player.m_7998_(pod, true);
        AdAstraConfig.disabledPlanets = "ad_astra:moon, ad_astra:mars";
        // With a space after the comma, the second entry is ' ad_astra:mars'. Compared untrimmed
        // it does not match, so Mars stays allowed.
        assertTrue(ModUtils.canTeleportToPlanet(player, mars));
        AdAstraConfig.disabledPlanets = "ad_astra:mars";
        assertFalse(ModUtils.canTeleportToPlanet(player, mars));
        AdAstraConfig.disabledPlanets = "";
        DestroyedPlanetsData.get(server).destroySurface(mars.dimension().m_135782_());
        // A destroyed surface is refused even at tier 9, with the pod still in use.
        assertFalse(ModUtils.canTeleportToPlanet(player, mars));
        player.stopRiding();
        stats(player).getSkills().setSkillActive("fly", true);
        assertTrue(ModUtils.canTeleportToPlanet(player, PlanetApi.API.getPlanet(dim("ad_astra:mars_orbit"))));
        // Without the pod, a flying player may reach Mars orbit but not Venus.
        assertFalse(ModUtils.canTeleportToPlanet(player, PlanetApi.API.getPlanet(dim("ad_astra:venus"))));
    }

    /** J07: a DMZ Plus orbit swaps to Ad Astra's; flying high hands off back, kept there for 40 ticks. */
    @Test
    void orbitSwap() {
        ServerLevel plus = level("dmzplus:earth_orbit"), astra = level("ad_astra:earth_orbit");
        DmzAdAstraConfig.COMPAT_KEEP_DMZPLUS_ORBITS.set(false);
        player.m_8999_(plus, 3, 150, 4, 0, 0);
        tick(1);
        assertSame(astra, player.m_9236_());
        assertEquals(150, player.m_20186_());
        stats(player).getSkills().setSkillActive("fly", true);
        player.setPos(3, 1200, 4);
        tick(1);
        assertSame(plus, player.m_9236_());
        // The handoff back to DMZ Plus lands 5 blocks higher, at 1205 from 1200.
        assertEquals(1205, player.m_20186_());
        tick(39);
        assertSame(plus, player.m_9236_());
        // The player is held in the DMZ Plus orbit for the 39 ticks after the handoff and is
        // swapped back on the 40th.
        tick(1);
        assertSame(astra, player.m_9236_());
    }
}

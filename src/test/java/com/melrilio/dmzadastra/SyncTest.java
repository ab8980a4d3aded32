/*
 * Checks three things about planet destruction and scorch state kept in server saved data. The
 * state must reach the static client caches through the mod's channel, and it must survive a save
 * and reload of the dimension data storage. The client lookups must also map body names to
 * dimension ids. Client and server share the JVM here, so a test can change server data, sync, and
 * read the client side at once.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.melrilio.dmzadastra.net.DmzAdAstraNet;
import com.melrilio.dmzadastra.net.SyncDestroyedPlanetsS2C;
import com.melrilio.dmzadastra.state.DestroyedPlanets;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;
import com.melrilio.dmzadastra.state.ScorchedPlanets;
import com.melrilio.dmzadastra.state.ScorchedPlanetsData;

import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class SyncTest extends HostTest {

    static final ResourceLocation MARS = new ResourceLocation("ad_astra:mars"), NAMEK = new ResourceLocation("dragonminez:namek"),
            OW = new ResourceLocation("minecraft:overworld");

    /** J26: destroyed set, moon flag and scorched set reach the client caches through the channel. */
    @Test
    void syncFillsClientCaches() {
        // Client caches are static and outlive each test's server, so both are emptied before the
        // sync is checked.
        DestroyedPlanets.setClient(Set.of(), false);
        ScorchedPlanets.setClient(Set.of());
        DestroyedPlanetsData.get(server).destroySurface(MARS);
        DestroyedPlanetsData.get(server).setMoonDestroyed(true);
        // An expiry of -1 is passed, which the round-trip test shows is stored and read back
        // unchanged.
        ScorchedPlanetsData.get(server).scorch(NAMEK, -1);
        DmzAdAstraNet.syncAll(server);
        assertTrue(DestroyedPlanets.isSurfaceDestroyedClient(MARS));
        // Scorching Namek does not mark it destroyed, and destroying Mars does not scorch it.
        assertFalse(DestroyedPlanets.isSurfaceDestroyedClient(NAMEK));
        assertTrue(DestroyedPlanets.isMoonDestroyedClient());
        assertTrue(ScorchedPlanets.isScorchedClient(NAMEK));
        assertFalse(ScorchedPlanets.isScorchedClient(MARS));
        // A packet with all-empty contents, sent straight to the player, clears every earlier
        // entry. Each sync therefore replaces the caches rather than adding to them.
        DmzAdAstraNet.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SyncDestroyedPlanetsS2C(Set.of(), false, Set.of()));
        assertFalse(DestroyedPlanets.isSurfaceDestroyedClient(MARS) || DestroyedPlanets.isMoonDestroyedClient());
        assertFalse(ScorchedPlanets.isScorchedClient(NAMEK));
    }

    /** J10/J14 rule: destroyed and scorched data survive save and load; a bad id is dropped. */
    @Test
    void savedDataRoundTrip() {
        DestroyedPlanetsData.get(server).destroySurface(MARS);
        DestroyedPlanetsData.get(server).setMoonDestroyed(true);
        ScorchedPlanetsData.get(server).scorch(NAMEK, 12345L);
        ScorchedPlanetsData.get(server).scorch(OW, -1L);
        DimensionDataStorage storage = server.m_129783_().m_8895_();
        storage.save();
        // After the save, an id that is not a valid resource location (upper case, space, '!')
        // goes into the saved destroyed list. A compound with that dim goes into the scorched
        // list.
        storage.getSaved("dmzadastra_destroyed").m_128437_("destroyed", 8).add(StringTag.m_129297_("Bad Id!"));
        CompoundTag bad = new CompoundTag();
        bad.m_128359_("dim", "Bad Id!");
        storage.getSaved("dmzadastra_scorched").m_128437_("scorched", 10).add(bad);
        // Reload must drop both bad entries and keep the good ones, including Namek's expiry 12345
        // and the overworld's -1.
        storage.reloadAll();
        DestroyedPlanetsData d = DestroyedPlanetsData.get(server);
        assertEquals(Set.of(MARS), d.destroyedSurfaces());
        assertTrue(d.isMoonDestroyed());
        ScorchedPlanetsData s = ScorchedPlanetsData.get(server);
        assertEquals(Set.of(NAMEK, OW), s.scorchedSurfaces());
        assertEquals(12345L, s.expiry(NAMEK));
        assertEquals(-1L, s.expiry(OW));
    }

    /** J26/J30 rule: client caches answer earth and moon by either id (moon also by flag), earth/namek scorch by alias. */
    @Test
    void clientCacheAliases() {
        DestroyedPlanets.setClient(Set.of(OW), false);
        // The vanilla overworld id counts as ad_astra earth, but an earth entry does not imply the
        // moon.
        assertTrue(DestroyedPlanets.isBodyDestroyedClient("ad_astra", "earth"));
        assertFalse(DestroyedPlanets.isBodyDestroyedClient("ad_astra", "moon"));
        DestroyedPlanets.setClient(Set.of(new ResourceLocation("ad_astra:earth"), new ResourceLocation("ad_astra:moon")), false);
        assertTrue(DestroyedPlanets.isBodyDestroyedClient("ad_astra", "earth"));
        assertTrue(DestroyedPlanets.isBodyDestroyedClient("ad_astra", "moon"));
        // The moon flag alone marks the moon even though the set lacks it, while earth still needs
        // its own entry.
        DestroyedPlanets.setClient(Set.of(MARS), true);
        assertFalse(DestroyedPlanets.isBodyDestroyedClient("ad_astra", "earth"));
        assertTrue(DestroyedPlanets.isBodyDestroyedClient("ad_astra", "moon"));
        assertTrue(DestroyedPlanets.isBodyDestroyedClient("ad_astra", "mars"));
        ScorchedPlanets.setClient(Set.of(OW, NAMEK));
        assertTrue(ScorchedPlanets.isBodyScorchedClient("ad_astra", "earth"));
        // Namek scorch is answered under the dmzadastra namespace, although the stored id is
        // dragonminez:namek.
        assertTrue(ScorchedPlanets.isBodyScorchedClient("dmzadastra", "namek"));
        ScorchedPlanets.setClient(Set.of());
        assertFalse(ScorchedPlanets.isBodyScorchedClient("ad_astra", "earth"));
    }
}

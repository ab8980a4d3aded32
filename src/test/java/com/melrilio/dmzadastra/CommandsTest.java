/*
 * Drives the dmzadastra command tree through run, checking the returned command result and the
 * last chat line sent to the player, then reading the state each command changes: scorched and
 * destroyed planet data, placed ball blocks, spawned dragon entities and player skills. A result
 * of 1 marks success and 0 a refusal or nothing to do, except restore all, which returns its
 * count. The timing test expects the game time to equal the number of ticks run so far, which
 * HostTest provides.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.init.entities.dragon.DragonWishEntity;
import com.dragonminez.server.world.data.DragonBallSavedData;
import com.melrilio.dmzadastra.content.DmzAdAstraBlocks;
import com.melrilio.dmzadastra.state.*;
import java.io.*;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    /**
     * Mars is the dimension without a scorched mirror in scorch, so the command must refuse it.
     */
    static final ResourceLocation OW = new ResourceLocation("minecraft:overworld"), NAMEK = new ResourceLocation("dragonminez:namek"),
            MARS = new ResourceLocation("ad_astra:mars");

    /** J15: scorch without minutes is permanent; a dimension with no mirror is refused. */
    @Test
    void scorch() {
        // expiry returns -1 for a permanent scorch, which is what the command gives without a
        // minutes argument.
        ScorchedPlanetsData d = ScorchedPlanetsData.get(server);
        assertEquals(1, run("dmzadastra scorch minecraft:overworld"));
        assertEquals(-1L, d.expiry(OW));
        // The refusal returns 0, leaves Mars unscorched and explains itself in chat.
        assertEquals(0, run("dmzadastra scorch ad_astra:mars"));
        assertFalse(d.isScorched(MARS));
        assertTrue(lastMessage(player).contains("has no burnt mirror"));
    }

    /** J15 rule: minutes negative rejected, 0 takes the config timer (or permanent when untimed), N is N*1200 ticks. */
    @Test
    void scorchMinutes() {
        // After 7 ticks each expiry is 7 plus an offset: 3 minutes gives 7 + 3 × 1200 = 3607, and
        // 0 minutes takes the configured timer, asserted as 6000 ticks.
        tick(7);
        ScorchedPlanetsData d = ScorchedPlanetsData.get(server);
        // A negative count is refused with 0 and leaves Namek unscorched.
        assertEquals(0, run("dmzadastra scorch dragonminez:namek -2"));
        assertFalse(d.isScorched(NAMEK));
        run("dmzadastra scorch dragonminez:namek 0");
        assertEquals(7 + 6000, d.expiry(NAMEK));
        run("dmzadastra scorch dragonminez:namek 3");
        assertEquals(7 + 3600, d.expiry(NAMEK));
        // With timing turned off, 0 minutes gives a permanent scorch (-1) instead of the timer.
        DmzAdAstraConfig.SCORCHED_TIMED.set(false);
        run("dmzadastra scorch dragonminez:namek 0");
        assertEquals(-1L, d.expiry(NAMEK));
    }

    /** J16: unscorch one dimension, all, and with no argument. */
    @Test
    void unscorch() {
        ScorchedPlanetsData d = ScorchedPlanetsData.get(server);
        run("dmzadastra scorch minecraft:overworld");
        run("dmzadastra scorch dragonminez:namek");
        // Unscorching the same dimension again returns 0 because nothing is left to clear, while
        // Namek stays scorched.
        assertEquals(1, run("dmzadastra unscorch minecraft:overworld"));
        assertEquals(0, run("dmzadastra unscorch minecraft:overworld"));
        assertTrue(d.isScorched(NAMEK) && !d.isScorched(OW));
        // With only Namek left, unscorch all returns 1 and empties the scorched set.
        assertEquals(1, run("dmzadastra unscorch all"));
        assertTrue(d.scorchedSurfaces().isEmpty());
        run("dmzadastra scorch dragonminez:namek");
        // With no argument, unscorch clears the remaining Namek scorch and reports the count of 1
        // in chat.
        assertEquals(1, run("dmzadastra unscorch"));
        assertEquals("[dmzadastra] unscorched 1 surface(s)", lastMessage(player));
    }

    /** J17: restore a dimension (the Moon clears its flag), restore all, and nothing left to restore. */
    @Test
    void restore() {
        // Mars is destroyed and the Moon flag set directly, while the overworld is scorched
        // through the command, so restore all has one destroyed surface and one scorch to clear.
        DestroyedPlanetsData d = DestroyedPlanetsData.get(server);
        d.destroySurface(MARS);
        d.setMoonDestroyed(true);
        run("dmzadastra scorch minecraft:overworld");
        // Restoring the Moon clears its separate flag rather than a surface entry.
        assertEquals(1, run("dmzadastra restore ad_astra:moon"));
        assertFalse(d.isMoonDestroyed());
        assertEquals("ad_astra:moon has been restored.", lastMessage(player));
        // Restore all returns 2, counting Mars and the scorched overworld, and clears both, as the
        // next assertion checks.
        assertEquals(2, run("dmzadastra restore all"));
        assertEquals("Restored 2 destroyed planet(s).", lastMessage(player));
        assertFalse(d.isSurfaceDestroyed(MARS) || ScorchedPlanetsData.get(server).isScorched(OW));
        // With nothing left, restore returns 0 and says so.
        assertEquals(0, run("dmzadastra restore"));
        assertEquals("Nothing to restore.", lastMessage(player));
    }

    /** J18: dbcheck counts the balls near the sender and says whether a summon from the nearest would work. */
    @Test
    void dbcheck() {
        ServerLevel lv = level("minecraft:overworld");
        // Stars 1 to 6 sit 3, 6, ..., 18 blocks east of the player and star 7 at 60, so the
        // reported span is 60 − 3 = 57 and only six stars are counted from the nearest ball, hence
        // the failing summon.
        BlockPos at = BlockPos.m_274446_(player.position());
        for (int s = 1; s <= 7; s++) lv.setBlock(at.m_7918_(s == 7 ? 60 : 3 * s, 0, 0), DmzAdAstraBlocks.forStar(s).get().m_49966_());
        run("dmzadastra dbcheck");
        assertTrue(lastMessage(player).endsWith("balls=7 distinct=7/7 span=57 | from nearest ball: 6/7 -> summon FAILS"), lastMessage(player));
        // A second star 7 placed 30 blocks along z raises the count to 8 with 7 distinct stars;
        // the span reported becomes 60 and all seven are counted from the nearest ball.
        lv.setBlock(at.m_7918_(0, 0, 30), DmzAdAstraBlocks.forStar(7).get().m_49966_());
        run("dmzadastra dbcheck");
        assertTrue(lastMessage(player).endsWith("balls=8 distinct=7/7 span=60 | from nearest ball: 7/7 -> summon SHOULD WORK"), lastMessage(player));
    }

    /** J19: summon spawns the Super Shenlong at the sender, owned by it. */
    @Test
    void summon() {
        // summon returns 1, and the first DragonWishEntity in the overworld must carry the
        // super_shenlong definition, the player's name as owner and the player's position.
        assertEquals(1, run("dmzadastra summon"));
        DragonWishEntity e = (DragonWishEntity) level("minecraft:overworld").getEntities().stream().filter(x -> x instanceof DragonWishEntity).findFirst().orElseThrow();
        assertEquals("super_shenlong", e.getDragonDefinitionId());
        assertEquals(player.getScoreboardName(), e.getOwnerName());
        assertEquals(player.position(), e.position());
    }

    /** J20: scatter reports active/pending per dimension and NO_LEVEL for a missing one. */
    @Test
    void scatter() throws Exception {
        // The server's private levels map is opened by reflection and Glacio's level removed, so
        // scatter has a dimension to report as NO_LEVEL.
        var f = MinecraftServer.class.getDeclaredField("levels");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(server)).remove(dim("ad_astra:glacio"));
        assertEquals(1, run("dmzadastra scatter"));
        // Each present dimension reports one active and no pending ball or the reverse; the
        // pattern accepts either split.
        assertTrue(lastMessage(player).matches("\\[dmzadastra] super scatter: overworld=(1a/0p|0a/1p) moon=(1a/0p|0a/1p) mars=(1a/0p|0a/1p) "
                + "venus=(1a/0p|0a/1p) mercury=(1a/0p|0a/1p) glacio=NO_LEVEL namek=(1a/0p|0a/1p)"), lastMessage(player));
        assertEquals(1, DragonBallSavedData.get(level("ad_astra:mars")).getAllKnownPositionsForRadar("super").size());
    }

    /** J21: allskills maxes race-allowed skills, forms, stacks and listed techniques; a non-player needs a target. */
    @Test
    void allskills() {
        // The target is a second player, so the sender's own fly level must stay 0 after the
        // command.
        ServerPlayer target = server.login("Target" + player.getScoreboardName());
        assertEquals(1, run("dmzadastra allskills " + target.getScoreboardName()));
        assertEquals(0, stats(player).getSkills().getSkillLevel("fly"));
        var sk = stats(target).getSkills();
        assertEquals(5, sk.getSkillLevel("fly"));
        assertEquals(30, sk.getSkillLevel("potentialunlock"));
        // Regeneration stays at 0 while the other checked skills reach their asserted levels.
        assertEquals(0, sk.getSkillLevel("regeneration"));
        assertEquals(2, sk.getSkillLevel("superforms"));
        assertEquals(4, sk.getSkillLevel("kaioken"));
        var t = stats(target).getTechniques();
        assertTrue(t.getKiTechniques().containsKey("kamehameha") && !t.getKiTechniques().containsKey("galick_gun"));
        assertTrue(t.getStrikeTechniques().containsKey("dragon_fist") && !t.getStrikeTechniques().containsKey("wolf_fang_fist"));
        // System.out is swapped to capture the console, where a source with no player gets its
        // error, and the old stream is put back before asserting.
        var out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out));
        // createCommandSourceStack gives a source with no player; without a target name the
        // command returns 0.
        int r = server.runCommand(server.createCommandSourceStack(), "dmzadastra allskills");
        System.setOut(old);
        assertEquals(0, r);
        assertTrue(out.toString().contains("allskills must target a player"));
    }
}

/*
 * Tests the scorched mirror dimensions. It checks that the mirror's ScorchedChunkGenerator turns
 * overworld blocks into burnt ones, and which entities and spawns the mirror refuses. It also
 * checks acid rain on exposed mobs, skipped structure repair, leaves stripped from new chunks, and
 * the rain level over the storm cycle. Blocks are compared position by position between the
 * overworld and its mirror, and the private rain curve is reached by reflection.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.init.entities.questnpc.QuestNPCEntity;
import com.dragonminez.server.world.structure.placement.StructureRepairManager;
import com.melrilio.dmzadastra.mixin.LevelWeatherMixin;
import com.melrilio.dmzadastra.worldgen.ScorchWorldEvents;
import com.melrilio.dmzadastra.worldgen.ScorchedChunkGenerator;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
class WorldTest extends HostTest {

    // A raw MONSTER type with id t4 and a null-returning factory; the tests build their entities
    // directly with new.
    static final EntityType T = EntityType.Builder.m_20704_((t, l) -> null, MobCategory.MONSTER).m_20712_("t4");

    Map<String, Set<String>> burn(int cx, int cz) {
        Map<String, Set<String>> m = new HashMap<>();
        // Walks 16 × 16 × 184 = 47104 positions: x from i & 15, z from i >> 4 & 15, y from i / 256
        // - 64, so y covers -64 to 119. For example, i = 300 gives offsets x 12, z 2, y -63.
        for (int i = 0; i < 16 * 16 * 184; i++) {
            BlockPos p = new BlockPos(cx * 16 + (i & 15), i / 256 - 64, cz * 16 + (i >> 4 & 15));
            // Each overworld block id maps to the set of ids found at the same positions in the
            // mirror.
            m.computeIfAbsent(id("minecraft:overworld", p), k -> new HashSet<>()).add(id("dmzadastra:earth_scorched", p));
        }
        return m;
    }

    String id(String dim, BlockPos p) {
        return ForgeRegistries.BLOCKS.getKey(level(dim).m_8055_(p).m_60734_()).toString();
    }

    Mob mob(ServerLevel l, int y) {
        Mob m = new Mob(T, l) {};
        m.setPos(0, y, 0);
        return m;
    }

    float rain(long phase, int active) throws Exception {
        Method m = LevelWeatherMixin.class.getDeclaredMethod("rainLevelForPhase", long.class, int.class);
        m.setAccessible(true);
        return (float) m.invoke(null, phase, active);
    }

    /** J27: the mirror's decoded generator burns the overworld's chunk; trees only with features on. */
    @Test
    void mirrorChunksAreBurnt() {
        assertInstanceOf(ScorchedChunkGenerator.class, level("dmzadastra:earth_scorched").getGenerator());
        Map<String, Set<String>> on = burn(-5, 0);
        // Features are off only while the second chunk is burnt, and the value is restored at once
        // because later tests share the config.
        DmzAdAstraCommonConfig.SCORCHED_FEATURES.set(false);
        Map<String, Set<String>> off = burn(-4, 4);
        DmzAdAstraCommonConfig.SCORCHED_FEATURES.set(true);
        assertEquals(Set.of("minecraft:lava"), on.get("minecraft:water"));
        assertEquals(Set.of("ad_astra:infernal_spire_block"), on.get("minecraft:oak_log"));
        for (String k : List.of("air", "oak_leaves", "poppy", "grass")) assertEquals(Set.of("minecraft:air"), on.get("minecraft:" + k));
        assertEquals(Set.of("minecraft:basalt", "minecraft:blackstone", "minecraft:magma_block"), on.get("minecraft:grass_block"));
        assertEquals(Set.of("minecraft:air"), off.get("minecraft:oak_log"));
    }

    /** J28: the mirror refuses villagers, DMZ NPCs and natural spawns, rains acid on the exposed, strips new chunks, skips repair. */
    @Test
    void scorchedRules() {
        ServerLevel sc = level("dmzadastra:earth_scorched"), ow = level("minecraft:overworld");
        assertFalse(sc.m_7967_(new AbstractVillager(T, sc)));
        assertTrue(ow.m_7967_(new AbstractVillager(T, ow)));
        assertFalse(sc.m_7967_(new QuestNPCEntity(T, sc)));
        assertTrue(ow.m_7967_(new QuestNPCEntity(T, ow)));
        assertFalse(sc.spawnNaturally(mob(sc, 300)));
        assertTrue(ow.spawnNaturally(mob(ow, 300)));
        Mob open = mob(sc, 300), hidden = mob(sc, 0);
        // Plain mobs are accepted: open sits at y 300 and hidden at y 0.
        assertTrue(sc.m_7967_(open) && sc.m_7967_(hidden));
        tick(10);
        sc.setRaining(true);
        tick(11);
        // Eleven ticks of rain take 6 health from the mob at y 300, while the one at y 0 keeps 20.
        assertEquals(14f, open.getHealth());
        assertEquals(20f, hidden.getHealth());
        assertEquals(0, StructureRepairManager.repairPasses(sc));
        // 21 matches the 10 + 11 ticks run above, one pass per tick in the overworld and none in
        // the mirror.
        assertEquals(21, StructureRepairManager.repairPasses(ow));
        for (ServerLevel l : List.of(sc, ow)) {
            LevelChunk c = new LevelChunk(l, new ChunkPos(90, 90));
            // Chunk 90,90 spans blocks 1440 to 1455 on x and z, so 1445 lies inside it.
            BlockPos p = new BlockPos(1445, 70, 1445);
            c.m_6978_(p, Blocks.OAK_LEAVES.m_49966_(), false);
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(l, c, true));
            // After the load event for a new chunk, m_60795_ holds at the leaves' spot only in the
            // mirror.
            assertEquals(l == sc, c.m_8055_(p).m_60795_());
        }
    }

    /** J29: at the default 3600-tick storm the earth mirror's rain ramps in, holds, ramps out, then clears; Namek's mirror is dry. */
    @Test
    void stormCycle() throws Exception {
        assertTrue(ScorchWorldEvents.isRainyScorched(dim("dmzadastra:earth_scorched")));
        assertFalse(ScorchWorldEvents.isRainyScorched(dim("dmzadastra:namek_scorched")));
        int a = DmzAdAstraCommonConfig.scorchedStormActive();
        // The values fit a 600-tick ramp: 300/600 = 0.5 going in, full from 600 on, and (3600 -
        // 3599)/600 = 1/600 at the last tick. The value is 0 once the phase reaches 3600.
        assertArrayEquals(new float[] {0, 0.5f, 1, 1, 1 / 600f, 0},
                new float[] {rain(0, a), rain(300, a), rain(600, a), rain(1800, a), rain(3599, a), rain(3600, a)});
    }

    /** J29 rules: a short storm's ramp shrinks to half of it; a 1-tick storm is full at once. */
    @Test
    void rampRules() throws Exception {
        // A 1000-tick storm ramps over 500 ticks: 250/500 = 0.5 and 1/500 at tick 999. A 1-tick
        // storm gives 1 at phase 0.
        assertArrayEquals(new float[] {0, 0.5f, 1 / 500f, 0, 1},
                new float[] {rain(0, 1000), rain(250, 1000), rain(999, 1000), rain(1000, 1000), rain(0, 1)});
    }
}

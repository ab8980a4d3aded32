// Stand-in for Minecraft (a server world: chunks from its generator, saved data, spawn, particles, natural spawns).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ChunkGenerator generator;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final List<Particle> particles = new ArrayList<>();
    private BlockPos spawn;

    /** A sendParticles call (host record for tests). */
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, int minY, int height) {
        super(dimension, false, minY, height);
        this.server = server;
        this.generator = generator;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public RegistryAccess m_9598_() { return server.registryAccess(); }
    public ChunkGenerator getGenerator() { return generator; }
    @Override protected LevelChunk createChunk(ChunkPos pos) { return generator.generate(this, pos); }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    @SuppressWarnings("unchecked")
    @Override public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) super.m_6907_(); }

    /** getSharedSpawnPos: the surface at 0,0 (worked out once). */
    public BlockPos m_220360_() {
        // Unlike Minecraft, where the spawn comes from saved level data, it is fixed above 0,0.
        if (spawn == null) spawn = new BlockPos(0, getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0);
        return spawn;
    }

    /** sendParticles: recorded; returns the number of players it reaches. */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
        // Unlike Minecraft, which counts only players in range, this counts every player in the
        // level.
        return m_6907_().size();
    }

    public List<Particle> particles() { return particles; }

    /** Host: a natural spawn posts MobSpawnEvent.FinalizeSpawn; added unless the spawn is cancelled. */
    public boolean spawnNaturally(Mob mob) {
        MobSpawnEvent.FinalizeSpawn ev = new MobSpawnEvent.FinalizeSpawn(mob, this, MobSpawnType.NATURAL);
        MinecraftForge.EVENT_BUS.post(ev);
        return !ev.isSpawnCancelled() && m_7967_(mob);
    }

    /** Host: adds a player to this level (join event posted; players are never refused). */
    public void addPlayer(ServerPlayer player) { m_7967_(player); }

}

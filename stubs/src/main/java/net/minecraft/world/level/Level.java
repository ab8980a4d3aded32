// Stand-in for Minecraft (a world: generated chunks, block entities, entities, time, weather, sounds).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.level.ChunkEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final int minY, height;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private long gameTime, dayTime;
    private boolean raining;
    private RegistryAccess registryAccess;
    private DamageSources damageSources;

    /** A sound played in this level (host record for tests). */
    public record Sound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    protected Level(ResourceKey<Level> dimension, boolean clientSide, int minY, int height) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.minY = minY;
        this.height = height;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    @Override public boolean m_5776_() { return f_46443_; }
    @Override @Nullable public MinecraftServer m_7654_() { return null; }
    @Override public int getHeight() { return height; }
    @Override public int m_141937_() { return minY; }

    /** registryAccess: the server's registries; a client level loads its own damage types. */
    public RegistryAccess m_9598_() {
        if (registryAccess == null) registryAccess = new RegistryAccess.ImmutableRegistryAccess(Map.of(Registries.f_268580_, DamageType.loadRegistry()));
        return registryAccess;
    }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }

    // ---- chunks and blocks ----

    /** getChunk: generated on first access; a new chunk posts ChunkEvent.Load(newChunk=true). */
    public LevelChunk m_6325_(int x, int z) {
        long k = ((long) x << 32) | (z & 0xFFFFFFFFL);
        LevelChunk c = chunks.get(k);
        if (c == null) {
            c = createChunk(new ChunkPos(x, z));
            chunks.put(k, c);
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this, c, true));
        }
        return c;
    }

    /** Host: whether the chunk is loaded, without loading it. */
    public boolean hasChunk(int x, int z) { return chunks.containsKey(((long) x << 32) | (z & 0xFFFFFFFFL)); }

    /** A fresh chunk; ServerLevel asks its generator. */
    protected LevelChunk createChunk(ChunkPos pos) { return new LevelChunk(this, pos); }

    private boolean outside(BlockPos pos) { return pos.m_123342_() < minY || pos.m_123342_() >= minY + height; }

    @Override public BlockState m_8055_(BlockPos pos) {
        // Plain air here; Minecraft gives void air outside the build height.
        if (outside(pos)) return Blocks.f_50016_.m_49966_();
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_8055_(pos);
    }

    /** Host: places a state; an EntityBlock gets its block entity. False outside the build range. */
    public boolean setBlock(BlockPos pos, BlockState state) {
        // No update flags, neighbour updates or events, unlike Minecraft's setBlock.
        if (outside(pos)) return false;
        m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_6978_(pos, state, false);
        long k = pos.m_121878_();
        blockEntities.remove(k);
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = eb.m_142194_(pos.m_7949_(), state);
            if (be != null) { be.setLevel(this); blockEntities.put(k, be); }
        }
        return true;
    }

    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos.m_121878_()); }

    /** Host: y above the column's top block of the heightmap kind (generating the chunk); min y when empty. */
    public int getHeight(Heightmap.Types type, int x, int z) { return m_6325_(x >> 4, z >> 4).m_5885_(type, x, z); }

    // ---- time and weather ----

    public long m_46467_() { return gameTime; }
    public void setGameTime(long t) { gameTime = t; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long t) { dayTime = t; }
    /** Host: one tick of game and day time. */
    public void advanceTime() { gameTime++; dayTime++; }

    /** isNight: day time 13000..22999 of each 24000. */
    public boolean m_46462_() { long t = Math.floorMod(dayTime, 24000L); return t >= 13000 && t < 23000; }

    /** getMoonPhase: 0 = full moon. */
    public int m_46941_() { return (int) Math.floorMod(dayTime / 24000L, 8L); }

    public void setRaining(boolean r) { raining = r; }
    /**
     * Jumps straight between 0 and 1 and ignores partialTick; Minecraft fades rain in and out.
     */
    public float getRainLevel(float partialTick) { return raining ? 1f : 0f; }
    /**
     * Always 0, unlike Minecraft.
     */
    public float getThunderLevel(float partialTick) { return 0f; }

    /** isRainingAt: raining and nothing but air above the position. */
    public boolean m_46758_(BlockPos pos) {
        // Only the heightmap counts; Minecraft also needs open sky and a biome where it rains
        // rather than snows.
        return raining && getHeight(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()) <= pos.m_123342_();
    }

    // ---- sounds ----

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, pos.m_7949_(), sound, source, volume, pitch));
    }

    public List<Sound> sounds() { return sounds; }

    // ---- entities ----

    /** addFreshEntity: posts EntityJoinLevelEvent; cancelled -> not added (a player is added anyway). */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)) && !(entity instanceof Player)) return false;
        entity.setLevel(this);
        entity.unsetRemoved();
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** Host: removes with a reason (passengers get off) and posts EntityLeaveLevelEvent. */
    public void removeEntity(Entity entity, Entity.RemovalReason reason) {
        if (reason != Entity.RemovalReason.CHANGED_DIMENSION) { entity.ejectPassengers(); entity.stopRiding(); }
        entity.setRemoved(reason);
        if (entities.remove(entity)) MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
    }

    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    /** players: the players in this level. */
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p) out.add(p);
        return out;
    }

    /** getEntitiesOfClass: live entities of the class whose box intersects the area. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(area)) out.add(type.cast(e));
        return out;
    }

    /** Host: ticks every entity except players (the server ticks those). */
    public void tick() {
        for (Entity e : getEntities()) if (!(e instanceof Player) && !e.isRemoved()) e.tick();
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + dimension.m_135782_() + "]"; }
}

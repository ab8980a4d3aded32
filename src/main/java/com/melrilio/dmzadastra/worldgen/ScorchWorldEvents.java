/*
 * Applies gameplay rules to the two scorched dimensions, which are the only keys that isScorched
 * accepts. Entities joining a scorched level are cancelled if they are villagers or DragonMineZ
 * NPC classes, and spawns of the automatic types are cancelled. Living entities standing in rain
 * take acid damage every tenth tick, and freshly generated chunks are stripped of vegetation
 * through ScorchConverter.isRemovableVegetation. mirrorOf and normalOf translate between a surface
 * dimension and its scorched counterpart. Every handler returns early unless the level is a
 * scorched ServerLevel, and the shared state is limited to static constants.
 */
package com.melrilio.dmzadastra.worldgen;

import com.melrilio.dmzadastra.DmzAdAstra;

import java.util.EnumSet;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Reglas de las dimensiones scorched: sin aldeanos ni spawns automaticos, lluvia acida y
 * limpieza de vegetacion en chunks nuevos.
 */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class ScorchWorldEvents {
    public static final ResourceKey<Level> EARTH_SCORCHED = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("dmzadastra", "earth_scorched"));
    public static final ResourceKey<Level> NAMEK_SCORCHED = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("dmzadastra", "namek_scorched"));
	private static final BlockState AIR = Blocks.f_50016_.m_49966_();
    /**
     * Only these spawn types are cancelled. Any other type, such as SPAWNER, SPAWN_EGG or COMMAND,
     * still spawns in a scorched dimension.
     */
    private static final EnumSet<MobSpawnType> AUTOMATIC_SPAWNS = EnumSet.of(MobSpawnType.NATURAL, MobSpawnType.CHUNK_GENERATION,
            MobSpawnType.STRUCTURE, MobSpawnType.PATROL, MobSpawnType.EVENT, MobSpawnType.JOCKEY, MobSpawnType.REINFORCEMENT);
    /**
     * An entity type in either of these two ad_astra tags ignores acid rain. Only the acid rain
     * tag is checked again on the entity's vehicle.
     */
    private static final TagKey<EntityType<?>> CAN_SURVIVE_ACID_RAIN = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("ad_astra", "can_survive_in_acid_rain"));
    private static final TagKey<EntityType<?>> CAN_SURVIVE_IN_SPACE = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("ad_astra", "can_survive_in_space"));
    /**
     * This key is resolved against the level's registry on each hit. If no damage type is
     * registered under it, no damage is dealt.
     */
    private static final ResourceKey<DamageType> ACID_RAIN = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ad_astra", "acid_rain"));

 private ScorchWorldEvents() {}

	/**
	 * mirrorOf matches surfaces by these locations, and normalOf rebuilds dimension keys from
	 * them.
	 */
	public static final ResourceLocation OVERWORLD = new ResourceLocation("minecraft", "overworld");
	public static final ResourceLocation NAMEK = new ResourceLocation("dragonminez", "namek");

    /**
     * The check is plain key equality against the two constants, so every other dimension, and
     * null, gives false.
     */
    public static boolean isScorched(ResourceKey<Level> dim) {
        return EARTH_SCORCHED.equals(dim) || NAMEK_SCORCHED.equals(dim);
	    }

	    // Dimension scorched que corresponde a una superficie; null si no hay.
	    public static ResourceKey<Level> mirrorOf(ResourceKey<Level> surface) {
	        // Only the location is compared, so the key's registry is not checked. For example,
	        // minecraft:overworld maps to EARTH_SCORCHED, while minecraft:the_nether falls through
	        // to null.
	        ResourceLocation loc = surface.m_135782_();
	        if (OVERWORLD.equals(loc)) return EARTH_SCORCHED;
	        if (NAMEK.equals(loc)) return NAMEK_SCORCHED;
	        return null;
	    }

	    // Solo EARTH scorched cuenta como lluviosa.
	    public static boolean isRainyScorched(ResourceKey<Level> dim) {
	        // NAMEK_SCORCHED is scorched but returns false here.
	        return EARTH_SCORCHED.equals(dim);
	    }

    // Dimension normal de una dimension scorched; null si no es scorched.
    public static ResourceKey<Level> normalOf(ResourceKey<Level> mirror) {
        // This is the inverse of mirrorOf. A new dimension key is built from the stored location,
        // so normalOf(EARTH_SCORCHED) gives back a key for minecraft:overworld.
        if (EARTH_SCORCHED.equals(mirror)) return ResourceKey.m_135785_(Registries.f_256858_, OVERWORLD);
        if (NAMEK_SCORCHED.equals(mirror)) return ResourceKey.m_135785_(Registries.f_256858_, NAMEK);
        return null;
    }

    // Impide que aldeanos y NPCs de DragonMineZ entren en una dimension scorched.
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // The handler continues only when the level is a ServerLevel and m_5776_() is false. The
        // pattern variable level is bound by this same check.
        if (event.getLevel().m_5776_() || !(event.getLevel() instanceof ServerLevel level)) return;
        if (!isScorched(level.m_46472_())) return;
        Entity ent = event.getEntity();
        // Villagers are cancelled outright, before the class-name test runs.
        if (ent instanceof AbstractVillager) {
            event.setCanceled(true);
            return;
        }
        // NPCs de DragonMineZ reconocidos por el nombre de su clase, sin importar mayusculas
        String cn = ent.getClass().getName().toLowerCase(Locale.ROOT);
        // The class name is lowercased first. For example, com.dragonminez.entity.MasterEntity
        // becomes com.dragonminez.entity.masterentity, which has the prefix and contains "master",
        // so its join is cancelled. A DragonMineZ class without any of the three substrings is
        // allowed in.
        if (cn.startsWith("com.dragonminez") && (cn.contains("master") || cn.contains("npc") || cn.contains("villager"))) {
            event.setCanceled(true);
        }
	    }

	    // Cancela los spawns automaticos en una dimension scorched.
	    @SubscribeEvent
	    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
	        ServerLevel level = event.getLevel().m_6018_();
	        if (!isScorched(level.m_46472_())) return;
            // Spawns whose type is outside AUTOMATIC_SPAWNS are left untouched.
            if (AUTOMATIC_SPAWNS.contains(event.getSpawnType())) event.setSpawnCancelled(true);
	    }

	    // Lluvia acida: cada 10 ticks dana a las entidades bajo la lluvia que no la resisten.
@SubscribeEvent
	    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
	        // The tags and damage type used below all live in the ad_astra namespace, so nothing
	        // happens unless that mod is loaded.
	        if (!DmzAdAstra.isAdAstraLoaded()) return;
	        LivingEntity entity = event.getEntity();
	        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
            if (!isScorched(level.m_46472_())) return;
	        // The entity's own f_19797_ counter must be a multiple of 10 (0, 10, 20, ...), so each
	        // entity takes at most 3.0 damage per ten counter steps, at its own phase.
	        if (entity.f_19797_ % 10 != 0) return;

	        // A player is skipped when either m_7500_() or m_5833_() is true.
	        if (entity instanceof Player player && (player.m_7500_() || player.m_5833_())) return;

	        EntityType<?> type = entity.m_6095_();
	        if (type.m_204039_(CAN_SURVIVE_ACID_RAIN) || type.m_204039_(CAN_SURVIVE_IN_SPACE)) return;

	        // Lluvia a la altura de los pies o de la parte superior de la caja
	        BlockPos pos = entity.m_20183_();
	        // Two heights in the entity's column are tested: its block position, and the y of its
	        // bounding box field f_82292_. Rain at either one counts.
	        boolean inRain = level.m_46758_(pos)
	                || level.m_46758_(BlockPos.m_274561_(pos.m_123341_(), entity.m_20191_().f_82292_, pos.m_123343_()));
	        if (!inRain) return;

	        // Montado en un vehiculo que resiste la lluvia acida
	        Entity vehicle = entity.m_20202_();
	        if (vehicle != null && vehicle.m_6095_().m_204039_(CAN_SURVIVE_ACID_RAIN)) return;

	        // If the lookup finds nothing, the method returns before both the damage and the
	        // sound.
	        Holder<DamageType> holder = level.m_9598_().m_175515_(Registries.f_268580_)
	                .m_203636_(ACID_RAIN).orElse(null);
	        if (holder == null) return;
            entity.m_6469_(new DamageSource(holder), 3.0f);

	        // The sound plays after m_6469_ whatever that call returns. Volume is 0.4, and pitch
	        // is 2.0 plus a random value scaled by 0.4.
	        entity.m_5496_(SoundEvents.f_11937_, 0.4f, 2.0f + entity.m_217043_().m_188501_() * 0.4f);
	    }

	    // Quita la vegetacion de cada chunk nuevo de una dimension scorched.
	    @SubscribeEvent
	    public static void onChunkLoad(ChunkEvent.Load event) {
	        // Only chunks flagged as new are stripped, so chunks loaded from disk are never
	        // rescanned.
	        if (!event.isNewChunk() || !(event.getLevel() instanceof ServerLevel level)) return;
        if (!isScorched(level.m_46472_())) return;
	        stripLeaves(event.getChunk());
	    }

	    /**
	     * Walks every section and overwrites each block that matches isRemovableVegetation with
	     * air. Local coordinates index the section, and world coordinates are used for the write.
	     */
	    private static void stripLeaves(ChunkAccess chunk) {
	        LevelChunkSection[] sections = chunk.m_7103_();
	        ChunkPos cp = chunk.m_7697_();
	        int baseX = cp.m_45604_();
	        int baseZ = cp.m_45605_();
	        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int i = 0; i < sections.length; i++) {
	            LevelChunkSection sec = sections[i];
	            // Salta secciones vacias o cuya paleta no contiene vegetacion
	            if (sec.m_188008_()) continue;
	            if (!sec.m_63002_(ScorchConverter::isRemovableVegetation)) continue;
	            // The value from m_151568_(i) is shifted left by 4, that is multiplied by 16, to
	            // give the section's lowest block y. A value of -4 gives -64.
	            int baseY = chunk.m_151568_(i) << 4;
	            for (int y = 0; y < 16; y++) {
	                for (int x = 0; x < 16; x++) {
	                    for (int z = 0; z < 16; z++) {
	                        if (ScorchConverter.isRemovableVegetation(sec.m_62982_(x, y, z))) {
	                            // A single MutableBlockPos is reused for every write, so no
	                            // position object is created per block.
	                            m.m_122178_(baseX + x, baseY + y, baseZ + z);
	                            chunk.m_6978_(m, AIR, false);
	                        }
	                    }
	                }
	            }
}
	    }
	}

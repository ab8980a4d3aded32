/*
 * Keeps the Super Dragon Ball set, under set id "super", scattered across the surface dimensions
 * listed by DmzAdAstraDragonBalls, and handles the Super Shenlong and the super radar on the
 * server. At server start, each listed level whose saved data has not completed the set's first
 * spawn gets a scatter. When a Super Shenlong leaves a level with the DISCARDED reason, the set is
 * scattered again on every listed level. A joining Super Shenlong gets the configured Pehkui base
 * scale, and players holding the super radar are sent the set's known positions by packet.
 */
package com.melrilio.dmzadastra.content;

import com.dragonminez.common.init.entities.dragon.DragonWishEntity;
import com.dragonminez.common.init.item.DragonRadarItem;
import com.dragonminez.server.events.DragonBallsHandler;
import com.dragonminez.server.world.data.DragonBallSavedData;
import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;
import com.melrilio.dmzadastra.net.DmzAdAstraNet;
import com.melrilio.dmzadastra.net.SuperRadarSyncS2C;
import com.melrilio.dmzadastra.pehkui.PehkuiCompat;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class SuperBallScatter {

    private SuperBallScatter() {
    }

    /**
     * Ball set id passed to DMZ's saved data and scatter handler and compared against the radar
     * definition; it is the same string SuperDragonBallBlock passes to its parent.
     */
    private static final String SET_ID = "super";

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        MinecraftServer server = event.getServer();
        for (ResourceLocation dim : DmzAdAstraDragonBalls.surfaceDimensions()) {
            ServerLevel level = levelFor(server, dim);
            // A listed dimension with no level gives null and is skipped; a level already marked
            // first-spawn-complete for this set is left alone, so a restart does not scatter on it
            // again.
            if (level == null || DragonBallSavedData.get(level).isFirstSpawnComplete(SET_ID)) {
                continue;
            }
            DragonBallsHandler.scatterDragonBalls(level, SET_ID);
            DmzAdAstra.LOGGER.info("[dmzadastra] initial Super Dragon Ball scatter queued on {}", dim);
        }
    }

    @SubscribeEvent
    public static void onDragonLeave(EntityLeaveLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof DragonWishEntity dragon)) return;
        if (!"super_shenlong".equals(dragon.getDragonDefinitionId())) return;
        // Only DISCARDED removals count, so a dragon leaving the level for any other removal
        // reason, such as chunk unloading, does not trigger a re-scatter.
        if (event.getEntity().m_146911_() != Entity.RemovalReason.DISCARDED) return;

        MinecraftServer server = event.getLevel().m_7654_();
        if (server == null) return;
        // Scatters on every listed dimension, not only the one the dragon left, skipping any whose
        // level is null.
        for (ResourceLocation dim : DmzAdAstraDragonBalls.surfaceDimensions()) {
            ServerLevel level = levelFor(server, dim);
            if (level != null) {
                DragonBallsHandler.scatterDragonBalls(level, SET_ID);
            }
        }
        DmzAdAstra.LOGGER.info("[dmzadastra] re-scattered Super Dragon Balls across all planets after summon");
    }

    @SubscribeEvent
    public static void onDragonJoin(EntityJoinLevelEvent event) {
        // A Super Shenlong appearing on the server takes the configured Pehkui scale.
        if (event.getLevel().m_5776_() || !PehkuiCompat.isLoaded()) return;
        if (event.getEntity() instanceof DragonWishEntity dragon && "super_shenlong".equals(dragon.getDragonDefinitionId())) {
            PehkuiCompat.setBaseScale(dragon, (float) DmzAdAstraConfig.superShenlongScale());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Once a second, a player holding the super radar in either hand gets every known (active
        // and pending) super-ball position of their level, as DMZ's own radar shows them.
        if (event.phase != TickEvent.Phase.END || event.player.f_19797_ % 20 != 0) return;
        // The packet needs a ServerPlayer target and the saved data is per ServerLevel, so
        // anything else is skipped.
        if (!(event.player instanceof ServerPlayer player) || !(player.m_9236_() instanceof ServerLevel level)) return;
        if (!isSuperRadar(player.m_21205_()) && !isSuperRadar(player.m_21206_())) return;
        // The list is sent every second as it stands, even when empty, so the client's view
        // follows the saved data.
        List<BlockPos> positions = DragonBallSavedData.get(level).getAllKnownPositionsForRadar(SET_ID);
        DmzAdAstraNet.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SuperRadarSyncS2C(positions));
    }

    private static boolean isSuperRadar(ItemStack stack) {
        // A stack counts only when its item is a DragonRadarItem whose definition is non-null and
        // names the "super" ball set; DMZ radars for other sets fail the last check.
        return stack.m_41720_() instanceof DragonRadarItem radar
                && radar.getDefinition() != null && SET_ID.equals(radar.getDefinition().getBallSetId());
    }

    private static ServerLevel levelFor(MinecraftServer server, ResourceLocation dim) {
        // Builds a dimension key from the id and looks the level up on the server; both callers
        // treat a null result as a missing level.
        return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, dim));
    }
}

// Stand-in for DragonMineZ (mod class: registers its entities and channel, attaches player stats, places pending dragon balls, ticks structure repair, client radar overlay).
package com.dragonminez;

import com.dragonminez.client.events.RadarRenderEvent;
import com.dragonminez.common.init.MainEntities;
import com.dragonminez.common.network.NetworkHandler;
import com.dragonminez.common.stats.StatsProvider;
import com.dragonminez.server.events.DragonBallsHandler;
import com.dragonminez.server.world.structure.placement.StructureRepairManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("dragonminez")
public class DragonMineZ {
    public static final String MOD_ID = "dragonminez";

    public DragonMineZ() {
        MainEntities.ENTITIES.register(FMLJavaModLoadingContext.get().getModEventBus());
        NetworkHandler.register();
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(DragonBallsHandler.class);
        if (FMLEnvironment.dist.isClient()) MinecraftForge.EVENT_BUS.register(RadarRenderEvent.class);
    }

    @SubscribeEvent
    public void attachStats(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player)
            event.addCapability(new ResourceLocation(MOD_ID, "stats"), new StatsProvider());
    }

    @SubscribeEvent
    public void serverTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        for (ServerLevel level : event.getServer().getAllLevels()) StructureRepairManager.tick(level);
    }
}

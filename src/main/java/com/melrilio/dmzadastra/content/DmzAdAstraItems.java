/*
 * Registers the mod's items through a deferred register. There is a super radar built on DMZ's
 * radar class with the "super_radar" definition, and one block item for each star count from 1 to
 * 7, each wrapping the matching block from DmzAdAstraBlocks. register must attach the register to
 * the mod event bus before registration runs. The creative-tab handler then adds the radar to one
 * tab and the seven ball items, in star order, to another.
 */
package com.melrilio.dmzadastra.content;

import com.dragonminez.common.init.item.DragonRadarItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "dmzadastra", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class DmzAdAstraItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dmzadastra");

    public static final RegistryObject<Item> SUPER_DBALL_RADAR = ITEMS.register("super_dball_radar",
            () -> new DragonRadarItem("super_radar"));

    // Indexed by star count (1..7); slot 0 is unused.
    private static final RegistryObject<Item>[] BALL_ITEMS = new RegistryObject[8];

    static {
        for (int star = 1; star <= 7; star++) {
            // The loop variable changes on each pass, so the star count is copied into an
            // effectively final local for the supplier lambda, which only runs later when the
            // registry fires.
            final int s = star;
            BALL_ITEMS[star] = ITEMS.register(DmzAdAstraBlocks.blockName(star),
                    () -> new BlockItem(DmzAdAstraBlocks.forStar(s).get(), new Item.Properties()));
        }
    }

    private DmzAdAstraItems() {
    }

    /**
     * Valid stars are 1 to 7; star 0 returns null and anything outside 0..7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static RegistryObject<Item> ballItem(int star) {
        return BALL_ITEMS[star];
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

    @SubscribeEvent
    public static void onBuildTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(SUPER_DBALL_RADAR);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            for (int star = 1; star <= 7; star++) {
                event.accept(BALL_ITEMS[star]);
            }
        }
    }
}

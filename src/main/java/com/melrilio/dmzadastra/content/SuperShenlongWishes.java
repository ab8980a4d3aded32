/*
 * Builds the command wish list for the "super_shenlong" wish screen and stores it in DMZ's server
 * wish registry. On each datapack sync, handled at high priority, rebuild assembles: restore all,
 * three overall stat tiers, all skills, mastery, a points wish, single-attribute tiers, and a
 * restore wish for each listed body the destroyed-planet data marks as destroyed. The new list
 * replaces only this screen's registry entry. resync posts a sync event itself, which runs rebuild
 * again through the same handler.
 */
package com.melrilio.dmzadastra.content;

import com.dragonminez.common.wish.DragonWishRegistry;
import com.dragonminez.common.wish.Wish;
import com.dragonminez.common.wish.wishes.CommandWish;
import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class SuperShenlongWishes {

    public static final String WISH_SCREEN_ID = "super_shenlong";

    /**
     * Each entry pairs the wish-key suffix with the dimension id passed to the restore command.
     */
    private static final String[][] BODIES = {
            {"earth", "minecraft:overworld"},
            {"moon", "ad_astra:moon"},
            {"mars", "ad_astra:mars"},
            {"venus", "ad_astra:venus"},
            {"mercury", "ad_astra:mercury"},
            {"glacio", "ad_astra:glacio"},
            {"namek", "dragonminez:namek"}
    };

    /**
     * Each pair holds the attribute name passed to dmzstats and the lower-case suffix used in the
     * wish keys.
     */
    private static final String[][] ATTRS = {
            {"STR", "str"}, {"SKP", "skp"}, {"RES", "res"},
            {"VIT", "vit"}, {"PWR", "pwr"}, {"ENE", "ene"}
    };
    private static final String[] TIER_KEYS = {"t1", "t2", "t3"};
    /**
     * Both tier arrays are indexed like TIER_KEYS; the single-attribute and ALL tiers differ only
     * in their third value.
     */
    private static final int[] ATTR_TIER_VALUES = {10_000, 100_000, 999_999_999};
    private static final int[] ALL_TIER_VALUES = {10_000, 100_000, 1_000_000};

    private static final long TP_AMOUNT = 1_000_000_000L;

    private SuperShenlongWishes() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        rebuild(event.getPlayerList().m_7873_());
    }

    public static void resync(MinecraftServer server) {
        if (server == null) return;
        // The posted event reaches onDatapackSync like a real sync, so the wish list is rebuilt
        // from the current destroyed-planet state.
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), null));
    }

    private static void rebuild(MinecraftServer server) {
        // With a null server the data is null and no per-body restore wishes are added; all other
        // wishes are still built.
        DestroyedPlanetsData data = server != null ? DestroyedPlanetsData.get(server) : null;

        List<Wish> wishes = new ArrayList<>();

        // Restore all; per-planet restore wishes are added below only for destroyed bodies.
        wishes.add(new CommandWish("wish.dmzadastra.restore.all", "wish.dmzadastra.restore.all.desc",
                new String[]{"dmzadastra restore all"}));

        // Power, skills, mastery, tp
        for (int t = 0; t < TIER_KEYS.length; t++) {
            // For t = 1 this gives the key wish.dmzadastra.stronger.all.t2 and the command
            // "dmzstats set ALL 100000 %player%".
            wishes.add(new CommandWish("wish.dmzadastra.stronger.all." + TIER_KEYS[t],
                    "wish.dmzadastra.stronger.all." + TIER_KEYS[t] + ".desc",
                    new String[]{"dmzstats set ALL " + ALL_TIER_VALUES[t] + " %player%"}));
        }
        wishes.add(new CommandWish("wish.dmzadastra.allskills", "wish.dmzadastra.allskills.desc",
                new String[]{"dmzadastra allskills %player%"}));
        wishes.add(new CommandWish("wish.dmzadastra.mastery", "wish.dmzadastra.mastery.desc",
                new String[]{"dmzmastery set %player% ALL all 100"}));
        wishes.add(new CommandWish("wish.dmzadastra.tp", "wish.dmzadastra.tp.desc",
                new String[]{"dmzpoints add " + TP_AMOUNT + " %player%"}));
        // Single-attribute tiers
        for (String[] a : ATTRS) {
            for (int t = 0; t < TIER_KEYS.length; t++) {
                // For STR at t = 2: key wish.dmzadastra.stronger.str.t3 and command "dmzstats set
                // STR 999999999 %player%". Six attributes by three tiers add 18 wishes, for 25
                // fixed wishes before any restores.
                wishes.add(new CommandWish("wish.dmzadastra.stronger." + a[1] + "." + TIER_KEYS[t],
                        "wish.dmzadastra.stronger." + a[1] + "." + TIER_KEYS[t] + ".desc",
                        new String[]{"dmzstats set " + a[0] + " " + ATTR_TIER_VALUES[t] + " %player%"}));
            }
        }

        for (String[] b : BODIES) {
            if (data != null && isBodyDestroyed(data, b[0], b[1])) {
                wishes.add(new CommandWish("wish.dmzadastra.restore." + b[0],
                        "wish.dmzadastra.restore." + b[0] + ".desc",
                        new String[]{"dmzadastra restore " + b[1]}));
            }
        }

        // Copies the current registry map so other screens' lists are kept; putting this screen's
        // list replaces it, so rebuilding twice does not duplicate entries.
        Map<String, List<Wish>> merged = new HashMap<>(DragonWishRegistry.getServerWishes());
        merged.put(SuperShenlongWishes.WISH_SCREEN_ID, wishes);
        DragonWishRegistry.setServerWishes(merged);
        DmzAdAstra.LOGGER.debug("[dmzadastra] Super Shenlong wishes rebuilt ({} entries).", wishes.size());
    }

    private static boolean isBodyDestroyed(DestroyedPlanetsData data, String suffix, String dim) {
        // The moon counts as destroyed through either its own flag or its surface entry; every
        // other body uses only the surface check on its dimension id.
        if ("moon".equals(suffix)) {
            return data.isMoonDestroyed() || data.isSurfaceDestroyed(new ResourceLocation("ad_astra", "moon"));
        }
        return data.isSurfaceDestroyed(new ResourceLocation(dim));
    }
}

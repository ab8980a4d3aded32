/*
 * Covers the super dragon balls: their absence from DMZ Plus's item set, the scatter of one ball
 * per dimension and when it runs again, placement spacing and the H-shaped layout that plays an
 * effect, the extra restore wishes and dragon scale, and the super radar's sync and HUD overlay.
 * DIMS lists the seven dimensions in star order and H the x and z offsets of the seven balls in
 * one orientation. The helpers read a dimension's active super balls, place a ball of a given star
 * in the overworld and build a hit result on a block.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.init.entities.dragon.DragonWishEntity;
import com.dragonminez.common.wish.DragonWishRegistry;
import com.dragonminez.server.world.data.DragonBallSavedData;
import com.kiziro.dmzplus.feature.dballs.DballItems;
import com.melrilio.dmzadastra.client.SuperRadarClient;
import com.melrilio.dmzadastra.content.*;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import org.junit.jupiter.api.Test;
import virtuoel.pehkui.api.ScaleTypes;

class DragonBallsTest extends HostTest {
    /**
     * Index i pairs with star i + 1, so Glacio holds star 6 and Namek star 7.
     */
    static final String[] DIMS = {"minecraft:overworld", "ad_astra:moon", "ad_astra:mars", "ad_astra:venus", "ad_astra:mercury", "ad_astra:glacio", "dragonminez:namek"};
    /**
     * Offsets from the first corner: one column at x 0 and one at x 6, each with z 0, 3 and 6, and
     * the bar centre at (3, 3); swapping each pair gives the rotated H.
     */
    static final int[][] H = {{0, 0}, {0, 3}, {0, 6}, {6, 0}, {6, 3}, {6, 6}, {3, 3}};

    /**
     * Copying into a new HashMap gives a separate map to store and compare against later reads.
     */
    Map<Integer, List<BlockPos>> balls(String d) {
        return new HashMap<>(DragonBallSavedData.get(level(d)).getActiveBalls("super"));
    }

    void put(BlockPos p, int star) {
        level("minecraft:overworld").setBlock(p, DmzAdAstraBlocks.forStar(star).get().m_49966_());
    }

    BlockHitResult hit(BlockPos p) {
        return new BlockHitResult(Vec3.ZERO, Direction.UP, p, false);
    }

    /** J08: DMZ Plus's dragon-ball item set leaves out the super balls. */
    @Test
    void dmzPlusItemsExemptSuperBalls() {
        Set<Item> items = DballItems.build();
        for (int s = 1; s <= 7; s++) assertFalse(items.contains(DmzAdAstraItems.ballItem(s).get()));
    }

    /** J22: one ball per planet with its star on start, placed when its chunk loads, not again on restart or an unload, all again once the dragon is discarded. */
    @Test
    void scatter() {
        Map<String, Map<Integer, List<BlockPos>>> first = new HashMap<>();
        for (int i = 0; i < 7; i++) {
            // Each dimension starts with one known position; loading its chunk (block coordinates
            // shifted right by 4) places the ball, which becomes the only active entry, for the
            // star matching the index.
            List<BlockPos> known = DragonBallSavedData.get(level(DIMS[i])).getAllKnownPositionsForRadar("super");
            assertEquals(1, known.size());
            level(DIMS[i]).m_6325_(known.get(0).m_123341_() >> 4, known.get(0).m_123343_() >> 4);
            Map<Integer, List<BlockPos>> b = balls(DIMS[i]);
            assertEquals(Set.of(i + 1), b.keySet());
            BlockPos p = b.get(i + 1).get(0);
            assertSame(DmzAdAstraBlocks.forStar(i + 1).get(), level(DIMS[i]).m_8055_(p).m_60734_());
            first.put(DIMS[i], b);
        }
        // Posting ServerStartedEvent again acts as a restart and must leave every dimension's
        // balls where they were.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        for (String d : DIMS) assertEquals(first.get(d), balls(d));
        run("dmzadastra summon");
        ServerLevel ow = level("minecraft:overworld");
        Entity e = ow.getEntities().stream().filter(x -> x instanceof DragonWishEntity).findFirst().get();
        // Removing the dragon as unloaded keeps the balls; adding it back and discarding it
        // scatters them again, so every dimension's map changes.
        ow.removeEntity(e, Entity.RemovalReason.UNLOADED_TO_CHUNK);
        assertEquals(first.get(DIMS[0]), balls(DIMS[0]));
        ow.m_7967_(e);
        ow.removeEntity(e, Entity.RemovalReason.DISCARDED);
        for (String d : DIMS) assertNotEquals(first.get(d), balls(d));
    }

    /** J23: a ball is refused within 2 blocks of another; using a ball of a complete H plays the effect at its centre. */
    @Test
    void placementAndH() {
        ServerLevel ow = level("minecraft:overworld");
        BlockPos c = new BlockPos(40, 100, 40);
        put(c, 1);
        BlockItem item = (BlockItem) DmzAdAstraItems.ballItem(2).get();
        ItemStack st = new ItemStack(item);
        // Star 1 sits at c; a star 2 placed on top of the block below c + (0, 0, 2) would be 2
        // blocks away and is refused, leaving air, while 3 blocks away succeeds.
        assertEquals(InteractionResult.FAIL, item.place(new BlockPlaceContext(ow, player, InteractionHand.MAIN_HAND, st, hit(c.m_7918_(0, -1, 2)))));
        assertTrue(ow.m_8055_(c.m_7918_(0, 0, 2)).m_60795_());
        assertEquals(InteractionResult.SUCCESS, item.place(new BlockPlaceContext(ow, player, InteractionHand.MAIN_HAND, st, hit(c.m_7918_(0, -1, 3)))));
        // Stars 3 to 7 fill the other H offsets; star 2 already sits at (0, 3) from the successful
        // placement.
        for (int i = 2; i < 7; i++) put(c.m_7918_(H[i][0], 0, H[i][1]), i + 1);
        // Using the corner ball finds the H centred on c + (3, 0, 3): particles appear at (43.5,
        // 101.2, 43.5) and the sound at the centre block itself.
        ow.m_8055_(c).use(ow, player, InteractionHand.MAIN_HAND, hit(c));
        ServerLevel.Particle p = ow.particles().get(0);
        assertEquals(List.of(43.5, 101.2, 43.5), List.of(p.x(), p.y(), p.z()));
        assertEquals(c.m_7918_(3, 0, 3), ow.sounds().get(0).pos());
    }

    /** J23 rule: the H in the other orientation from any role, and duplicate stars never complete it. */
    @Test
    void hOrientationAndDuplicates() {
        ServerLevel ow = level("minecraft:overworld");
        BlockPos c = new BlockPos(40, 100, 40);
        // With x and z swapped, the ball at (3, 0, 6) is star 5, the middle of one side rather
        // than a corner, and it still finds the H, with particles at x 43.5.
        for (int i = 0; i < 7; i++) put(c.m_7918_(H[i][1], 0, H[i][0]), i + 1);
        BlockPos mid = c.m_7918_(3, 0, 6);
        ow.m_8055_(mid).use(ow, player, InteractionHand.MAIN_HAND, hit(mid));
        assertEquals(43.5, ow.particles().get(0).x());
        // Replacing star 1 with a second star 2 leaves a duplicate, so using it again adds no
        // particle and the list keeps its single entry.
        put(c, 2);
        ow.m_8055_(mid).use(ow, player, InteractionHand.MAIN_HAND, hit(mid));
        assertEquals(1, ow.particles().size());
    }

    /** J24: the super_shenlong wishes gain restore wishes for destroyed bodies on a login's datapack sync; the dragon takes the Pehkui scale. */
    @Test
    void wishesAndScale() {
        // super_shenlong starts with 25 wishes; after a login with Mars and the Moon destroyed,
        // entries 25 and 26 are their restore wishes, Moon first.
        assertEquals(25, DragonWishRegistry.getServerWishes().get("super_shenlong").size());
        DestroyedPlanetsData d = DestroyedPlanetsData.get(server);
        d.destroySurface(new ResourceLocation("ad_astra:mars"));
        d.setMoonDestroyed(true);
        server.login("W" + player.getScoreboardName());
        assertEquals(List.of("wish.dmzadastra.restore.moon", "wish.dmzadastra.restore.mars"),
                DragonWishRegistry.getServerWishes().get("super_shenlong").subList(25, 27).stream().map(w -> w.getName()).toList());
        // With a configured scale of 3.0, the summoned dragon's Pehkui base scale is 3.
        DmzAdAstraConfig.SUPER_SHENLONG_SCALE.set(3.0);
        run("dmzadastra summon");
        Entity e = level("minecraft:overworld").getEntities().stream().filter(x -> x instanceof DragonWishEntity).findFirst().get();
        assertEquals(3f, ScaleTypes.BASE.getScaleData(e).getScale());
    }

    /** J25: a held super radar gets the active and pending ball positions each second; its overlay draws dots, arrows, the distance after the quest, and DMZ's radar stays off. */
    @Test
    void superRadar() {
        List<BlockPos> ps = List.of(new BlockPos(0, 70, 50), new BlockPos(900, 70, 0));
        // Star 1 gets one active and one pending position; holding the radar for 20 ticks must put
        // both, active first, into SuperRadarClient.
        DragonBallSavedData.get(level("minecraft:overworld")).setBalls("super", 1, ps.subList(0, 1), ps.subList(1, 2));
        ItemStack radar = new ItemStack(DmzAdAstraItems.SUPER_DBALL_RADAR.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, radar);
        tick(20);
        assertEquals(ps, SuperRadarClient.get());
        ClientLevel cl = new ClientLevel(dim("minecraft:overworld"));
        LocalPlayer lp = new LocalPlayer(cl, "Viewer" + player.getScoreboardName());
        lp.setItemInHand(InteractionHand.MAIN_HAND, radar);
        Minecraft.m_91087_().setLevel(cl, lp);
        GuiGraphics g = new GuiGraphics();
        // Posting the hotbar overlay event gives three draw calls, among them exactly one at u
        // 130, v 0 and one at u 130, v 8.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(new NamedGuiOverlay(new ResourceLocation("hotbar")), g));
        assertEquals(1, g.calls().stream().filter(c -> c.u() == 130 && c.v() == 0).count());
        assertEquals(1, g.calls().stream().filter(c -> c.u() == 130 && c.v() == 8).count());
        assertEquals(3, g.calls().size());
        // Once the quest is completed, a fourth call draws the distance to the nearest ball, 50
        // blocks here.
        stats(lp).completeQuest("bulma_proximity_hud");
        g = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(new NamedGuiOverlay(new ResourceLocation("hotbar")), g));
        assertEquals("Nearest: 50 blocks", g.calls().get(3).text());
        // The client level is unset so the viewer does not carry over into later tests.
        Minecraft.m_91087_().setLevel(null, null);
    }
}

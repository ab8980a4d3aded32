/*
 * Builds one command tree for admin and debug operations. The dbcheck, summon and scatter branches
 * run inline, and the other branches call the private helpers below. The scorch, unscorch and
 * restore helpers change server-wide saved data and then call DmzAdAstraNet.syncAll so clients see
 * the new state; restore also calls SuperShenlongWishes.resync. The allskills helper edits the
 * player's stats capability and ends with a progression sync packet. Each branch returns its
 * result as the command result: 1 or 0 for success, or a count for the bulk helpers.
 */
package com.melrilio.dmzadastra.content;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * {@code /dmzadastra} - destruction / admin subcommands, OP level 2:
 * <ul>
 *     <li>{@code scorch <dim> [minutes]} - scorch the real surface; {@code scorch <dim> 0} uses the
 *         config timer; {@code scorch <dim>} with no time = permanent</li>
 *     <li>{@code unscorch <dim>} / {@code unscorch all} / {@code unscorch} - restore one/all scorched
 *         planets</li>
 *     <li>{@code restore [all]} - undo every planet destruction: revive destroyed surfaces and the
 *         moon, clear every scorched surface, then re-sync</li>
 *     <li>{@code restore <dim>} - restore one destroyed dimension id</li>
 *     <li>{@code dbcheck} - reports the super-ball pack wiring and the super balls near the sender</li>
 *     <li>{@code summon} - spawns super_shenlong at the sender, bypassing the summon conditions</li>
 *     <li>{@code scatter} - scatters the super balls on every surface dimension and reports the
 *         active/pending counts</li>
 *     <li>{@code allskills [target]} - maxes the player's skills, forms and techniques</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class DmzAdAstraCommands {

    /**
     * Holds only static members and is never instantiated.
     */
    private DmzAdAstraCommands() {
    }

    /**
     * Runs on the Forge command-registration event. Bare unscorch and unscorch all both reach
     * unscorchAll, and bare restore and restore all both reach restoreAll. A scorch with no
     * minutes passes -1 (permanent). The minutes argument has a floor of 0, so a negative value
     * can only come from that no-minutes branch.
     */
    @SubscribeEvent
    public static void onRegister(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("dmzadastra")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("dbcheck").executes(ctx -> {
                    CommandSourceStack src = ctx.getSource();
                    ServerLevel level = src.m_81372_();
                    com.dragonminez.common.dragonball.DragonBallSetDefinition ballset =
                            com.dragonminez.common.dragonball.DragonBallDefinitions.getBallSet("super");
                    com.dragonminez.common.dragonball.DragonDefinition dragon =
                            com.dragonminez.common.dragonball.DragonBallDefinitions.getDragonForSetAndDimension("super", level.m_46472_());
                    // Stays -1 when the "super" ball set is not registered, which makes the
                    // from-nearest check below skip and leave its count at 0.
                    int summonRadius = ballset != null ? ballset.getSummonRadius() : -1;

                    // Enumerate loaded super balls near the sender and work out what proximity-summon would do.
                    net.minecraft.core.BlockPos center = net.minecraft.core.BlockPos.m_274446_(src.m_81371_());
                    java.util.List<net.minecraft.core.BlockPos> positions = new java.util.ArrayList<>();
                    java.util.Set<com.dragonminez.common.init.block.custom.DragonBallType> distinct = new java.util.HashSet<>();
                    // The scan box is 161 blocks on x and z (-80 to +80) and 33 on y (-16 to +16),
                    // so one dbcheck reads 161 × 161 × 33 = 855,393 block states.
                    int halfWidth = 80;
                    for (net.minecraft.core.BlockPos p : net.minecraft.core.BlockPos.m_121940_(
                            center.m_7918_(-halfWidth, -16, -halfWidth), center.m_7918_(halfWidth, 16, halfWidth))) {
                        net.minecraft.world.level.block.Block b = level.m_8055_(p).m_60734_();
                        // Only balls whose set id is "super" count, so balls from other sets in
                        // range are ignored.
                        if (b instanceof com.dragonminez.common.init.block.custom.DragonBallBlock db && "super".equals(db.getBallSetId())) {
                            positions.add(p.m_7949_());
                            // Counts star types over the whole scan, so two balls of the same star
                            // add only one.
                            distinct.add(db.getBallType());
                        }
                    }
                    // Span is the largest horizontal gap between any two found balls, taking the
                    // bigger of |dx| and |dz| and ignoring y. For example, balls at (0, 0) and
                    // (30, -40) in x/z give a span of 40. Every pair is compared, so the cost
                    // grows with the square of the ball count.
                    int span = 0;
                    for (net.minecraft.core.BlockPos a : positions) {
                        for (net.minecraft.core.BlockPos b : positions) {
                            span = Math.max(span, Math.max(Math.abs(a.m_123341_() - b.m_123341_()), Math.abs(a.m_123343_() - b.m_123343_())));
                        }
                    }
                    // Same check as a summon: nearest ball to the sender, then a summon-radius cube
                    // around it counting DISTINCT ball types.
                    net.minecraft.core.BlockPos nearest = null;
                    // Picks the ball with the smallest distance value from the sender's block. The
                    // strict < keeps the first one found in scan order when two tie.
                    double best = Double.MAX_VALUE;
                    for (net.minecraft.core.BlockPos p : positions) {
                        double d = p.m_123331_(center);
                        if (d < best) { best = d; nearest = p; }
                    }
                    int fromNearest = 0;
                    // Skipped when no balls were found or the radius is not positive.
                    if (nearest != null && summonRadius > 0) {
                        java.util.Set<com.dragonminez.common.init.block.custom.DragonBallType> types = new java.util.HashSet<>();
                        for (net.minecraft.core.BlockPos p : positions) {
                            // Inclusive cube test on each axis, including y. With the radius of
                            // 32, a ball 32 blocks away on x still counts, but one 33 away does
                            // not.
                            if (Math.abs(p.m_123341_() - nearest.m_123341_()) <= summonRadius
                                    && Math.abs(p.m_123342_() - nearest.m_123342_()) <= summonRadius
                                    && Math.abs(p.m_123343_() - nearest.m_123343_()) <= summonRadius) {
                                net.minecraft.world.level.block.Block blockHere = level.m_8055_(p).m_60734_();
                                // Re-reads the block at each stored position. A block that is no
                                // longer a ball adds null, and that null is removed just below so
                                // it never counts as a type.
                                types.add(blockHere instanceof com.dragonminez.common.init.block.custom.DragonBallBlock db ? db.getBallType() : null);
                            }
                        }
                        types.remove(null);
                        fromNearest = types.size();
                    }
                    // A summon is reported as working only when all seven distinct types sit in
                    // the cube and a dragon is defined for this set and dimension.
                    boolean wouldSummon = fromNearest == 7 && dragon != null;
                    boolean entityExists = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("dragonminez", "super_shenlong")) != null;
                    // Copies the loop results into effectively final locals so the message lambda
                    // can capture them.
                    int spanF = span, fromNearestF = fromNearest;
                    src.m_288197_(() -> Component.m_237113_("[dmzadastra] ballset=" + (ballset != null)
                            + " dragon=" + (dragon != null ? dragon.getId() : "NONE")
                            + " entity dragonminez:super_shenlong=" + (entityExists ? "EXISTS" : "MISSING")
                            + " summonRadius=" + summonRadius
                            + " | balls=" + positions.size() + " distinct=" + distinct.size() + "/7 span=" + spanF
                            + " | from nearest ball: " + fromNearestF + "/7 -> summon " + (wouldSummon ? "SHOULD WORK" : "FAILS")), false);
                    // Returns 1 whatever the diagnosis says, because the command only reports.
                    return 1;
                }))
                .then(Commands.m_82127_("summon").executes(ctx -> {
                    CommandSourceStack src = ctx.getSource();
                    ServerLevel level = src.m_81372_();
                    net.minecraft.world.entity.EntityType<?> type =
                            ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("dragonminez", "super_shenlong"));
                    // Fails with result 0 and an error message when the entity type is not
                    // registered.
                    if (type == null) {
                        src.m_81352_(Component.m_237113_("[dmzadastra] dragonminez:super_shenlong entity NOT FOUND (registration namespace issue)"));
                        return 0;
                    }
                    net.minecraft.world.entity.Entity entity = type.m_20615_(level);
                    // The created entity must be a DragonWishEntity before the dragon setters can
                    // be used; otherwise the command fails with result 0.
                    if (!(entity instanceof com.dragonminez.common.init.entities.dragon.DragonWishEntity dragon)) {
                        src.m_81352_(Component.m_237113_("[dmzadastra] porunga is not a DragonWishEntity"));
                        return 0;
                    }
                    // The definition id and owner name are set before the entity is positioned and
                    // added to the level.
                    dragon.setDragonDefinitionId("super_shenlong");
                    dragon.setOwnerName(src.m_81368_());
                    net.minecraft.world.phys.Vec3 p = src.m_81371_();
                    // Places the dragon at the sender's exact position with zero yaw and pitch.
                    dragon.m_7678_(p.f_82479_, p.f_82480_, p.f_82481_, 0f, 0f);
                    // ok records whether the level accepted the entity. The command still returns
                    // 1 even when it is false.
                    boolean ok = level.m_7967_(dragon);
                    src.m_288197_(() -> Component.m_237113_("[dmzadastra] spawned super_shenlong = " + ok + " at " + net.minecraft.core.BlockPos.m_274446_(p)), false);
                    return 1;
                }))
                .then(Commands.m_82127_("scatter").executes(ctx -> {
                    CommandSourceStack src = ctx.getSource();
                    net.minecraft.server.MinecraftServer server = src.m_81377_();
                    StringBuilder sb = new StringBuilder("[dmzadastra] super scatter:");
                    // Walks the surface dimensions in their fixed order. A dimension with no
                    // loaded level is reported as NO_LEVEL and skipped.
                    for (ResourceLocation dim : DmzAdAstraDragonBalls.surfaceDimensions()) {
                        ServerLevel lvl = server.m_129880_(
                                net.minecraft.resources.ResourceKey.m_135785_(
                                        net.minecraft.core.registries.Registries.f_256858_, dim));
                        if (lvl == null) {
                            sb.append(' ').append(dim.m_135815_()).append("=NO_LEVEL");
                            continue;
                        }
                        // Scatters first and then reads the saved data, so the counts reflect the
                        // new scatter.
                        com.dragonminez.server.events.DragonBallsHandler.scatterDragonBalls(lvl, "super");
                        com.dragonminez.server.world.data.DragonBallSavedData data =
                                com.dragonminez.server.world.data.DragonBallSavedData.get(lvl);
                        int active = 0, pending = 0;
                        // Sums the position lists over all map entries. For example, 5 active and
                        // 2 pending positions append "=5a/2p" after the dimension name.
                        for (java.util.List<net.minecraft.core.BlockPos> v : data.getActiveBalls("super").values()) active += v.size();
                        for (java.util.List<net.minecraft.core.BlockPos> v : data.getPendingBalls("super").values()) pending += v.size();
                        sb.append(' ').append(dim.m_135815_()).append('=').append(active).append("a/").append(pending).append('p');
                    }
                    // The finished string is held in a local so the message lambda can capture it.
                    String msg = sb.toString();
                    src.m_288197_(() -> Component.m_237113_(msg), false);
                    return 1;
                }))
                .then(Commands.m_82127_("scorch")
                        .then(Commands.m_82129_("dim", ResourceLocationArgument.m_106984_())
                                .executes(ctx -> scorchTimed(ctx.getSource(),
                                        ResourceLocationArgument.m_107011_(ctx, "dim"), -1))
                                .then(Commands.m_82129_("minutes", IntegerArgumentType.integer(0))
                                        .executes(ctx -> scorchTimed(ctx.getSource(),
                                                ResourceLocationArgument.m_107011_(ctx, "dim"),
                                                IntegerArgumentType.getInteger(ctx, "minutes"))))))
                .then(Commands.m_82127_("unscorch")
                        .executes(ctx -> unscorchAll(ctx.getSource()))
                        .then(Commands.m_82127_("all").executes(ctx -> unscorchAll(ctx.getSource())))
                        .then(Commands.m_82129_("dim", ResourceLocationArgument.m_106984_())
                                .executes(ctx -> unscorchOne(ctx.getSource(),
                                        ResourceLocationArgument.m_107011_(ctx, "dim")))))
                .then(Commands.m_82127_("restore")
                        .executes(ctx -> restoreAll(ctx.getSource()))
                        .then(Commands.m_82127_("all").executes(ctx -> restoreAll(ctx.getSource())))
                        .then(Commands.m_82129_("dim", ResourceLocationArgument.m_106984_())
                                .executes(ctx -> restoreOne(ctx.getSource(),
                                        ResourceLocationArgument.m_107011_(ctx, "dim")))))
                .then(Commands.m_82127_("allskills")
                        .executes(ctx -> allSkills(ctx.getSource(), null))
                        .then(Commands.m_82129_("target", net.minecraft.commands.arguments.EntityArgument.m_91466_())
                                .executes(ctx -> allSkills(ctx.getSource(),
                                        net.minecraft.commands.arguments.EntityArgument.m_91474_(ctx, "target")))))
        );
    }

    /**
     * Grant the target player every race-allowed skill at max level (from its cost-table length),
     * every race form, every stack skill and every predefined ki and strike technique listed in the
     * skills config, refresh the transformation limits, and re-sync. Defaults to the executing
     * player when no target is given.
     */
    private static int allSkills(CommandSourceStack src, net.minecraft.server.level.ServerPlayer target) {
        // With no target given, falls back to the executing source as a player. A source that is
        // not a player gets an error and result 0.
        net.minecraft.server.level.ServerPlayer player = target;
        if (player == null) {
            try { player = src.m_81375_(); } catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
                src.m_81352_(Component.m_237113_("[dmzadastra] allskills must target a player"));
                return 0;
            }
        }
        // Effectively final copy of the player for the lambda below.
        net.minecraft.server.level.ServerPlayer p = player;
        // If the player has no stats capability, nothing is changed, yet the success message is
        // still sent and the command returns 1.
        com.dragonminez.common.stats.StatsProvider.get(com.dragonminez.common.stats.StatsCapability.INSTANCE, p).ifPresent(data -> {
            com.dragonminez.common.config.SkillsConfig cfg = com.dragonminez.common.config.ConfigManager.getSkillsConfig();
            String race = data.getCharacter().getRaceName();
            com.dragonminez.common.stats.skills.Skills skills = data.getSkills();
            // Transformation limits for the race are refreshed before any skill is granted.
            data.updateTransformationSkillLimits(race);

            // 1) Regular skills: register the full cost-table tier count and set to max (race-gated).
            for (String s : new java.util.ArrayList<>(cfg.getSkills().keySet())) {
                if (cfg.getKiSkills().contains(s) || cfg.getStrikeSkills().contains(s)
                        || cfg.getFormSkills().contains(s) || cfg.getStackSkills().contains(s)) continue;
                if (!cfg.isSkillAllowedForRace(s, race)) continue;
                // A skill with no cost entries gives 0 and is left unregistered.
                int max = regularMax(cfg, s);
                if (max <= 0) continue;
                skills.registerDefaultSkill(s, max);
                skills.setSkillLevel(s, max);
            }

            // 2) Race transformation forms: unlock every form skill (at its tier count). Android
            //    blacklisted forms are skipped once the character is Android-upgraded; the
            //    "androidforms" skill is skipped until then.
            com.dragonminez.common.config.RaceCharacterConfig cc = com.dragonminez.common.config.ConfigManager.getRaceCharacter(race);
            // When the race has no character config, no forms are granted.
            if (cc != null) {
                java.util.List<String> androidBlacklist = cfg.getAndroidBlacklistedForms();
                boolean androidUpgraded = data.getStatus().isAndroidUpgraded();
                for (String form : cc.getFormSkills()) {
                    // An upgraded Android skips every blacklisted form. A non-upgraded character
                    // skips only "androidforms", matched without regard to case.
                    if ((androidUpgraded && androidBlacklist.contains(form))
                            || (!androidUpgraded && "androidforms".equalsIgnoreCase(form))) continue;
                    Integer[] costs = cc.getFormSkillTpCosts(form);
                    // The form's level is the length of its TP cost array, so three costs grant
                    // level 3. A null array gives 0, and the form is skipped.
                    int max = costs != null ? costs.length : 0;
                    if (max <= 0) continue;
                    skills.registerDefaultSkill(form, max);
                    skills.setSkillLevel(form, max);
                }
            }

            // 3) Stack skills: grant the full cost-table tier count like regular skills.
            for (String stack : cfg.getStackSkills()) {
                // Unlike step 1, stack skills are not checked against the race.
                int max = regularMax(cfg, stack);
                if (max <= 0) continue;
                skills.registerDefaultSkill(stack, max);
                skills.setSkillLevel(stack, max);
            }

            // 4) Unlock every predefined ki and strike technique listed in the skills config.
            for (String id : cfg.getKiSkills()) {
                if (com.dragonminez.common.stats.techniques.PredefinedTechniques.REGISTRY.containsKey(id)) {
                    // Each technique is saved and loaded into a new KiAttackData, so the player
                    // receives its own object rather than the registry entry. Ids missing from the
                    // registry are skipped.
                    com.dragonminez.common.stats.techniques.KiAttackData clone = new com.dragonminez.common.stats.techniques.KiAttackData();
                    clone.load(com.dragonminez.common.stats.techniques.PredefinedTechniques.REGISTRY.get(id).save());
                    data.getTechniques().unlockTechnique(clone);
                }
            }
            for (String id : cfg.getStrikeSkills()) {
                if (com.dragonminez.common.stats.techniques.PredefinedTechniques.STRIKE_REGISTRY.containsKey(id)) {
                    // Strike techniques use the same save/load copy from their own registry.
                    com.dragonminez.common.stats.techniques.StrikeAttackData clone = new com.dragonminez.common.stats.techniques.StrikeAttackData();
                    clone.load(com.dragonminez.common.stats.techniques.PredefinedTechniques.STRIKE_REGISTRY.get(id).save());
                    data.getTechniques().unlockTechnique(clone);
                }
            }
            // Sends one sync to the player and to everyone tracking them, after all changes are
            // made.
            com.dragonminez.common.network.NetworkHandler.sendToTrackingEntityAndSelf(
                    new com.dragonminez.common.network.S2C.ProgressionSyncS2C(p), p);
        });
        src.m_288197_(() -> Component.m_237113_("[dmzadastra] all skills, forms and techniques maxed"), false);
        return 1;
    }

    /**
     * Returns the cost-list length, capped at 30 for "potentialunlock" (matched without regard to
     * case) and at 50 for any other skill. For example, 40 costs give 40 normally but 30 for
     * potentialunlock, and 60 costs give 50. A missing cost entry or list gives 0.
     */
    private static int regularMax(com.dragonminez.common.config.SkillsConfig cfg, String skill) {
        com.dragonminez.common.config.SkillsConfig.SkillCosts c = cfg.getSkillCosts(skill);
        int base = (c == null || c.getCosts() == null) ? 0 : c.getCosts().size();
        return Math.min(base, "potentialunlock".equalsIgnoreCase(skill) ? 30 : 50);
    }

    /**
     * {@code minutes}: negative = permanent, {@code 0} = config-driven timer, positive = that many
     * minutes. Warns (and scorches nothing) on a dimension with no burnt mirror.
     */
    private static int scorchTimed(CommandSourceStack src, ResourceLocation dim, int minutes) {
        net.minecraft.server.MinecraftServer server = src.m_81377_();
        net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> k =
                net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, dim);
        // Dimensions without a burnt mirror are refused with result 0 before any state changes.
        if (com.melrilio.dmzadastra.worldgen.ScorchWorldEvents.mirrorOf(k) == null) {
            src.m_81352_(Component.m_237113_("[dmzadastra] " + dim + " has no burnt mirror "
                    + "(use minecraft:overworld or dragonminez:namek)"));
            return 0;
        }
        long expiry;
        String label;
        if (minutes < 0) {
            expiry = com.melrilio.dmzadastra.state.ScorchedPlanetsData.PERMANENT; label = "permanent";
        } else if (minutes == 0) {
            // With the config timer on, the expiry is an absolute overworld game time: the current
            // time plus the configured ticks. With it off, a 0-minute scorch is permanent.
            expiry = com.melrilio.dmzadastra.DmzAdAstraConfig.scorchedTimed()
                    ? server.m_129783_().m_46467_() + com.melrilio.dmzadastra.DmzAdAstraConfig.scorchedTimerTicks()
                    : com.melrilio.dmzadastra.state.ScorchedPlanetsData.PERMANENT;
            label = "config timer";
        } else {
            // One minute is 1200 ticks at 20 ticks per second, so 5 minutes ends 6000 ticks after
            // the overworld game time. The long 1200L keeps the product from overflowing an int.
            expiry = server.m_129783_().m_46467_() + minutes * 1200L;
            label = minutes + " min";
        }
        // Stores the scorch and then syncs every client, so the change is visible without waiting.
        com.melrilio.dmzadastra.state.ScorchedPlanetsData.get(server).scorch(dim, expiry);
        com.melrilio.dmzadastra.net.DmzAdAstraNet.syncAll(server);
        String lbl = label;
        src.m_288197_(() -> Component.m_237113_("[dmzadastra] scorched " + dim + " (" + lbl + ")"), false);
        return 1;
    }

    /**
     * Syncs even when nothing changed. The result is 1 only when the dimension was actually
     * scorched before.
     */
    private static int unscorchOne(CommandSourceStack src, ResourceLocation dim) {
        net.minecraft.server.MinecraftServer server = src.m_81377_();
        boolean changed = com.melrilio.dmzadastra.state.ScorchedPlanetsData.get(server).unscorch(dim);
        com.melrilio.dmzadastra.net.DmzAdAstraNet.syncAll(server);
        src.m_288197_(() -> Component.m_237113_("[dmzadastra] unscorched " + dim + " = " + changed), false);
        return changed ? 1 : 0;
    }

    private static int unscorchAll(CommandSourceStack src) {
        net.minecraft.server.MinecraftServer server = src.m_81377_();
        com.melrilio.dmzadastra.state.ScorchedPlanetsData data =
                com.melrilio.dmzadastra.state.ScorchedPlanetsData.get(server);
        int n = 0;
        // Iterates over a copy so the loop does not depend on the stored set staying unchanged
        // while unscorch runs. Only surfaces that were actually cleared are counted.
        for (ResourceLocation dim : new java.util.ArrayList<>(data.scorchedSurfaces())) {
            if (data.unscorch(dim)) n++;
        }
        com.melrilio.dmzadastra.net.DmzAdAstraNet.syncAll(server);
        int count = n;
        src.m_288197_(() -> Component.m_237113_("[dmzadastra] unscorched " + count + " surface(s)"), false);
        // The command result is the number cleared, which is 0 when nothing was scorched.
        return n;
    }

    /**
     * Undo every planet destruction: restore the destroyed surfaces and the moon, clear every
     * scorched surface, re-sync, and broadcast how many were restored.
     */
    private static int restoreAll(CommandSourceStack src) {
        net.minecraft.server.MinecraftServer server = src.m_81377_();
        com.melrilio.dmzadastra.state.DestroyedPlanetsData data =
                com.melrilio.dmzadastra.state.DestroyedPlanetsData.get(server);

        // One counter adds up restored surfaces, the moon flag and cleared scorches. For example,
        // two destroyed surfaces, a destroyed moon and one scorched surface give 4.
        int restored = 0;
        for (ResourceLocation dim : new java.util.ArrayList<>(data.destroyedSurfaces())) {
            if (data.restoreSurface(dim)) restored++;
        }
        // The moon is tracked by its own flag.
        if (data.setMoonDestroyed(false)) restored++;

        // Clear every scorched surface as well.
        com.melrilio.dmzadastra.state.ScorchedPlanetsData scorched =
                com.melrilio.dmzadastra.state.ScorchedPlanetsData.get(server);
        for (ResourceLocation dim : new java.util.ArrayList<>(scorched.scorchedSurfaces())) {
            if (scorched.unscorch(dim)) restored++;
        }

        // Runs the sync and wish resync even when nothing changed.
        com.melrilio.dmzadastra.net.DmzAdAstraNet.syncAll(server);
        SuperShenlongWishes.resync(server);

        final int count = restored;
        // Any restore is broadcast to every player; when nothing changed, only the sender hears
        // about it.
        if (count > 0) {
            server.m_6846_().m_240416_(
                    Component.m_237110_("message.dmzadastra.restore.done", count), false);
        } else {
            src.m_288197_(() -> Component.m_237115_("message.dmzadastra.restore.none"), false);
        }
        return count;
    }

    /**
     * Restore one specific planet, by dimension id (e.g. {@code ad_astra:moon}, which also clears the
     * moon flag). Reports when nothing changed.
     */
    private static int restoreOne(CommandSourceStack src, ResourceLocation dim) {
        net.minecraft.server.MinecraftServer server = src.m_81377_();
        com.melrilio.dmzadastra.state.DestroyedPlanetsData data =
                com.melrilio.dmzadastra.state.DestroyedPlanetsData.get(server);
        // restoreSurface runs for every id, including the moon's.
        boolean changed = data.restoreSurface(dim);
        if (dim.equals(new ResourceLocation("ad_astra", "moon"))) {
            // The moon flag is cleared in its own statement before the OR, so it always runs even
            // when the surface restore already reported a change.
            boolean moonChanged = data.setMoonDestroyed(false);
            changed = changed || moonChanged;
        }
        // Sync, resync and broadcast happen only when something actually changed; otherwise only
        // the sender is told, with result 0.
        if (changed) {
            com.melrilio.dmzadastra.net.DmzAdAstraNet.syncAll(server);
            SuperShenlongWishes.resync(server);
            server.m_6846_().m_240416_(
                    Component.m_237110_("message.dmzadastra.restore.one", dim.toString()), false);
            return 1;
        }
        src.m_288197_(() -> Component.m_237115_("message.dmzadastra.restore.none"), false);
        return 0;
    }
}

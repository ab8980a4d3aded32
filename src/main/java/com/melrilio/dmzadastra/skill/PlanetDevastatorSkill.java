package com.melrilio.dmzadastra.skill;

import com.dragonminez.common.config.SkillsConfig;
import com.dragonminez.common.stats.techniques.KiAttackData;
import com.dragonminez.common.stats.techniques.PredefinedTechniques;
import com.melrilio.dmzadastra.DmzAdAstra;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers the custom Frieza technique "Planet Devastator" — a clone of DMZ's Supernova,
 * renamed and re-costed under its own id, never touching DMZ's "supernova".
 *
 * <p>The technique is added to the in-memory registry, and the skill config is patched so the
 * new id is a valid ki skill, has a cost, and is offered by Frieza.
 */
public final class PlanetDevastatorSkill {

    /** The technique id — referenced instead of "supernova". */
    public static final String ID = "supernova_devastator";

    /** The DMZ built-in this clones. */
    private static final String CLONE_OF = "supernova";

    /** Frieza's master key in {@code skillOfferings}. */
    private static final String MASTER_KEY = "frieza";

    /**
     * Replaces Supernova's author on the clone.
     */
    private static final String AUTHOR = "Frieza";

    /** Display name translation key. */
    private static final String NAME_KEY = "technique.dragonminez.supernova_devastator";

    /** Skill cost — one value for every stage. */
    private static final int COST = 12000;

    private PlanetDevastatorSkill() {}

    /** Ensures the technique is registered and learnable whenever the skill config is read. */
    public static void onSkillsConfigRead(SkillsConfig sc) {
        // Registry first, then config. The config injection does not read the registry, so either
        // step can fail on its own.
        registerTechnique();
        injectIntoSkillsConfig(sc);
    }

    /**
     * Add the technique to DMZ's in-memory registry as a clone of Supernova with the
     * id/name/author remapped.
     */
    public static void registerTechnique() {
        try {
            Map<String, KiAttackData> registry = PredefinedTechniques.REGISTRY;
            // A second call finds ID already present and returns, so repeated config reads never
            // clone twice.
            if (registry == null || registry.containsKey(ID)) return; // no registry, or already registered
            KiAttackData source = registry.get(CLONE_OF);
            // ID stays absent here, so a later call can still register once Supernova exists.
            if (source == null) return; // no Supernova to clone

            KiAttackData clone = new KiAttackData();
            // Goes through save/load into a new object, so the id, name and author edits below are
            // not made on Supernova's own instance.
            clone.load(source.save());          // defensive copy
            clone.setId(ID);
            clone.setName(NAME_KEY);
            clone.setAuthor(AUTHOR);
            // Recomputed after id, name and author change, before the clone becomes visible in the
            // registry.
            clone.calculateDerivedValues();
            registry.put(ID, clone);
            DmzAdAstra.LOGGER.info("[dmzadastra] Registered '{}' (clone of '{}')", ID, CLONE_OF);
        } catch (Throwable t) {
            // A missing technique must never block world load.
            DmzAdAstra.LOGGER.error("[dmzadastra] Failed to register the Planet Devastator technique", t);
        }
    }

    // ---- in-memory SkillsConfig injection ----

    private static void injectIntoSkillsConfig(SkillsConfig sc) {
        // Each step has its own try, so one failure does not skip the others.
        if (sc == null) return;
        // 1) valid ki skill id.
        try {
            List<String> kiSkills = sc.getKiSkills();
            // The contains check keeps re-reads from adding duplicates. The list is changed in
            // place, and if it rejects changes the error is caught below.
            if (kiSkills != null && !kiSkills.contains(ID)) kiSkills.add(ID);
        } catch (Throwable t) {
            DmzAdAstra.LOGGER.error("[dmzadastra] kiSkills add failed: {}", t.toString());
        }
        // 2) cost — make it buyable.
        try {
            Map<String, SkillsConfig.SkillCosts> skills = sc.getSkills();
            // An existing entry for ID is kept, so a cost already present in the config wins over
            // COST.
            if (skills != null && !skills.containsKey(ID)) {
                // A single-entry list, so COST applies to every stage.
                List<Integer> costs = new ArrayList<>();
                costs.add(COST);
                skills.put(ID, new SkillsConfig.SkillCosts(costs));
            }
        } catch (Throwable t) {
            DmzAdAstra.LOGGER.error("[dmzadastra] skills cost put failed: {}", t.toString());
        }
        // 3) bind to Frieza so it is offered by that master.
        try {
            Map<String, List<String>> offerings = sc.getSkillOfferings();
            if (offerings != null) {
                List<String> frieza = offerings.get(MASTER_KEY);
                // If Frieza has no offerings list, the technique is not offered and no list is
                // created.
                if (frieza != null && !frieza.contains(ID)) frieza.add(ID);
            }
        } catch (Throwable t) {
            DmzAdAstra.LOGGER.error("[dmzadastra] Frieza offering add failed: {}", t.toString());
        }
    }
}

// Stand-in for DragonMineZ (loads the skills and race configs from its JSON resources with Gson).
package com.dragonminez.common.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class ConfigManager {
    private static final Gson GSON = new Gson();
    private static SkillsConfig skills;
    private static Map<String, RaceCharacterConfig> races;

    private ConfigManager() {}

    public static SkillsConfig getSkillsConfig() {
        if (skills == null) skills = read("skills.json", SkillsConfig.class);
        CallbackInfoReturnable<SkillsConfig> cir = new CallbackInfoReturnable<>("getSkillsConfig", true, skills);
        Mixins.inject(ConfigManager.class, "getSkillsConfig", "RETURN", cir);
        return cir.getReturnValue();
    }

    public static RaceCharacterConfig getRaceCharacter(String race) {
        if (races == null) races = read("races.json", new TypeToken<Map<String, RaceCharacterConfig>>() {}.getType());
        return race == null ? null : races.get(race.toLowerCase());
    }

    /** Host: drop the loaded configs so the next read loads the JSON again. */
    public static void reload() { skills = null; races = null; }

    private static <T> T read(String file, Type type) {
        try (Reader r = new InputStreamReader(ConfigManager.class.getResourceAsStream("/dragonminez/config/" + file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, type);
        } catch (Exception e) {
            throw new IllegalStateException("DMZ config " + file + " unreadable", e);
        }
    }
}

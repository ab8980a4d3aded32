package com.melrilio.dmzadastra.travel;

import com.melrilio.dmzadastra.DmzAdAstra;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;

/**
 * Reflective bridge to Ad Astra's planet selection menu
 * ({@code PlanetsMenuProvider} + Botarium {@code MenuHooks.openMenu}).
 *
 * Resolved via reflection and initialized lazily (on first use) so a missing or
 * changed API only logs an error instead of breaking the server.
 */
public final class AdAstraTravelBridge {

    private static boolean reflectionInit;
    private static Method menuHooksOpen;
    private static Constructor<?> providerCtor;

    private AdAstraTravelBridge() {}

    private static void initReflection() {
        if (reflectionInit) return;
        // The flag is set before the lookups, so a failed lookup is tried only once; after that
        // both fields stay null and every later call returns early.
        reflectionInit = true;
        try {
            Class<?> providerCls = Class.forName(
                    "earth.terrarium.adastra.common.menus.base.PlanetsMenuProvider");
            providerCtor = providerCls.getConstructor();

            Class<?> extraDataProvider = Class.forName(
                    "earth.terrarium.botarium.common.menu.ExtraDataMenuProvider");
            Class<?> menuHooks = Class.forName(
                    "earth.terrarium.botarium.common.menu.MenuHooks");
            menuHooksOpen = menuHooks.getMethod(
                    "openMenu", ServerPlayer.class, extraDataProvider);
        } catch (Throwable t) {
            DmzAdAstra.LOGGER.error(
                    "[dmzadastra] Could not wire Ad Astra planet menu (reflection)", t);
        }
    }

    /** Opens the Ad Astra space-travel planet selector on the given player. */
    public static void openPlanetsMenu(ServerPlayer player) {
        initReflection();
        // Both must be non-null, since either lookup may have thrown and left its field unset.
        if (menuHooksOpen == null || providerCtor == null) return;

        try {
            // A fresh provider for every open; the no-argument constructor was found by
            // getConstructor.
            Object provider = providerCtor.newInstance();
            // MenuHooks.openMenu(ServerPlayer, ExtraDataMenuProvider)
            menuHooksOpen.invoke(null, player, provider);
        } catch (Throwable t) {
            DmzAdAstra.LOGGER.error("[dmzadastra] Failed to open Ad Astra planet menu", t);
        }
    }
}

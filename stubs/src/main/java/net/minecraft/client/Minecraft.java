// Stand-in for Minecraft (the client singleton: player, level, font, window, pause state).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Host-assignable: the local player and the level it is in (null when not in a world). */
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private boolean paused;

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    /**
     * Always false here, unlike Minecraft's real pause state.
     */
    public boolean m_91104_() { return paused; }

    public void setLevel(ClientLevel level, LocalPlayer player) { f_91073_ = level; f_91074_ = player; }
}

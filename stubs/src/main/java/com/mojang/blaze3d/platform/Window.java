// Stand-in for Minecraft (game window with its GUI-scaled size).
package com.mojang.blaze3d.platform;

public class Window {
    private int width = 640, height = 360;

    /**
     * Fixed at 640 by 360 here; Minecraft computes it from the window size and GUI scale.
     */
    public int m_85445_() { return width; }
    public int m_85446_() { return height; }

}

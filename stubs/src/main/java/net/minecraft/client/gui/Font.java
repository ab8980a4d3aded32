// Stand-in for Minecraft (the GUI font: every character is 6 px wide).
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public int m_92852_(FormattedText text) { return 6 * text.getString().length(); }
}

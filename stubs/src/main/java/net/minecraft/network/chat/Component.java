// Stand-in for Minecraft (chat text: literal or translated).
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    /** literal. */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    /** translatable with format args. */
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    /** translatable. */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }

    Style getStyle();

    List<Component> getSiblings();
}

// Stand-in for DragonMineZ (server-side wish lists by wish screen id).
package com.dragonminez.common.wish;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DragonWishRegistry {
    private static Map<String, List<Wish>> serverWishes = new HashMap<>();

    private DragonWishRegistry() {}

    public static Map<String, List<Wish>> getServerWishes() { return serverWishes; }
    public static void setServerWishes(Map<String, List<Wish>> wishes) { serverWishes = wishes; }
}

// Stand-in for DragonMineZ (sends a player's skill levels and max levels to the client player).
package com.dragonminez.common.network.S2C;

import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsProvider;
import com.dragonminez.common.stats.skills.Skills;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ProgressionSyncS2C {
    /** skill -> {level, max}. */
    private final Map<String, int[]> skills = new LinkedHashMap<>();

    public ProgressionSyncS2C(ServerPlayer player) {
        StatsProvider.get(StatsCapability.INSTANCE, player).ifPresent(d -> {
            Skills s = d.getSkills();
            s.getLevels().forEach((k, lvl) -> skills.put(k, new int[]{lvl, s.getMaxLevel(k)}));
        });
    }

    private ProgressionSyncS2C() {}

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(skills.size());
        skills.forEach((k, v) -> { buf.writeUtf(k); buf.m_130130_(v[0]); buf.writeInt(v[1]); });
    }

    public static ProgressionSyncS2C decode(FriendlyByteBuf buf) {
        ProgressionSyncS2C m = new ProgressionSyncS2C();
        for (int i = buf.m_130242_(); i > 0; i--) m.skills.put(buf.readUtf(), new int[]{buf.m_130242_(), buf.readInt()});
        return m;
    }

    public static void handle(ProgressionSyncS2C msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> msg::applyOnClient));
        ctx.get().setPacketHandled(true);
    }

    private void applyOnClient() {
        var player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        StatsProvider.get(StatsCapability.INSTANCE, player).ifPresent(d -> skills.forEach((k, v) -> {
            d.getSkills().registerDefaultSkill(k, v[1]);
            d.getSkills().setSkillLevel(k, v[0]);
        }));
    }
}

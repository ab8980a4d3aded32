// Stand-in for Minecraft (a player: name, game mode, open container menu; stays in its level when dead).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private boolean creative, spectator;
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(0) {};
    /** containerMenu: the open menu (the inventory when none). */
    public AbstractContainerMenu f_36096_ = inventoryMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Component getName() { return Component.m_237113_(name); }
    public String getScoreboardName() { return name; }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }

    /** Host: opens a menu (becomes containerMenu). */
    public void openMenu(AbstractContainerMenu menu) { f_36096_ = menu; }

    @Override protected float eyeHeight() { return 1.62f; }
    @Override protected SoundSource getSoundSource() { return SoundSource.PLAYERS; }
    /** A dead player stays in its level and the player list (no respawn here). */
    @Override protected void die(DamageSource source) {}
}

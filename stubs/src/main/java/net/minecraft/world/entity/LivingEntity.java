// Stand-in for Minecraft (a living entity: health, hurt with LivingAttackEvent, death, held items, tick event).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add("generic.max_health", 20.0);
    }

    /**
     * Fixed at 20 here, unlike Minecraft, which reads the max health attribute.
     */
    public float getMaxHealth() { return 20f; }
    public float getHealth() { return health; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** hurt: LivingAttackEvent first (cancelled -> no damage); health at or below 0 dies. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        health -= amount;
        // Death removes the entity at once here, unlike Minecraft, which lets the body play a
        // death animation first.
        if (health <= 0) { health = 0; die(source); }
        return true;
    }

    /** Death: removed from the level with KILLED (players stay, see Player). */
    protected void die(DamageSource source) { m_9236_().removeEntity(this, RemovalReason.KILLED); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    /** getMainHandItem. */
    public ItemStack m_21205_() { return getItemInHand(InteractionHand.MAIN_HAND); }
    /** getOffhandItem. */
    public ItemStack m_21206_() { return getItemInHand(InteractionHand.OFF_HAND); }

    /** Posts LivingTickEvent (cancelled -> skipped), then the entity tick. */
    @Override public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
    }
}

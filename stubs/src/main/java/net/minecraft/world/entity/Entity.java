// Stand-in for Minecraft (an entity: position, rotation, look, box, vehicle, removal, capabilities, persistent data).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }

    public int f_19797_;
    protected UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private RemovalReason removalReason;
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = RandomSource.create();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> ev = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(ev);
        this.capabilities = Map.copyOf(ev.getCapabilities());
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider p : capabilities.values()) {
            LazyOptional<T> o = p.getCapability(cap, side);
            if (o.isPresent()) return o;
        }
        return LazyOptional.empty();
    }

    public CompoundTag getPersistentData() { return persistentData; }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    @Nullable public MinecraftServer m_20194_() { return level.m_7654_(); }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public DamageSources m_269291_() { return level.damageSources(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
    /** moveTo: position and rotation. */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setRot(yRot, xRot); }
    /** blockPosition. */
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    /** getLookAngle: yaw 0 looks +Z, positive pitch looks down. */
    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    protected float eyeHeight() { return 0.85f * type.getHeight(); }
    /** getEyePosition. */
    public Vec3 m_146892_() { return new Vec3(x, y + eyeHeight(), z); }

    /** getBoundingBox: the type's size standing at the position. */
    public AABB m_20191_() {
        double r = type.getWidth() / 2.0;
        return new AABB(x - r, y, z - r, x + r, y + type.getHeight(), z + r);
    }

    // ---- riding ----
    @Nullable public Entity m_20202_() { return vehicle; }

    /** startRiding: leaves any current vehicle first; refused for itself or another level. */
    public boolean m_7998_(Entity v, boolean force) {
        // The force flag is ignored. Riding the current vehicle again succeeds here, and so does
        // riding a vehicle that rides this entity, where Minecraft refuses both.
        if (v == this || v.m_9236_() != level) return false;
        stopRiding();
        vehicle = v;
        v.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; }
    }

    public void ejectPassengers() { for (Entity p : new ArrayList<>(passengers)) p.stopRiding(); }

    // ---- life ----
    /** hurt: plain entities take no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    @Nullable public RemovalReason m_146911_() { return removalReason; }
    public void setRemoved(RemovalReason reason) { removalReason = reason; }
    public void unsetRemoved() { removalReason = null; }
    /** discard: removed from its level with DISCARDED. */
    public void m_146870_() { level.removeEntity(this, RemovalReason.DISCARDED); }

    protected SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    /** playSound at the entity. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { level.m_5594_(null, m_20183_(), sound, getSoundSource(), volume, pitch); }

    /**
     * Only the tick count advances here; Minecraft's tick also runs the base update for fire,
     * fluids and portals.
     */
    public void tick() { f_19797_++; }

    @Override public String toString() { return getClass().getSimpleName() + "[" + type + " @ " + level + " " + x + "," + y + "," + z + "]"; }
}

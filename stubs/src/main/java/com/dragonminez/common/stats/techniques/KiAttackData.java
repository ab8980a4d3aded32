// Stand-in for DragonMineZ (a ki technique: identity, power, charge, and the damage/cost derived from them).
package com.dragonminez.common.stats.techniques;

import net.minecraft.nbt.CompoundTag;

public class KiAttackData {
    private String id = "", name = "", author = "";
    private int power, chargeTicks;
    private double damage;
    private int kiCost;

    public KiAttackData() {}

    public KiAttackData(String id, String name, String author, int power, int chargeTicks) {
        this.id = id; this.name = name; this.author = author; this.power = power; this.chargeTicks = chargeTicks;
        calculateDerivedValues();
    }

    /** Damage grows with charge time (x1 plus 1 per second); ki cost is 80% of the damage, rounded up. */
    public void calculateDerivedValues() {
        damage = power * (1.0 + chargeTicks / 20.0);
        kiCost = (int) Math.ceil(damage * 0.8);
    }

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128359_("id", id); t.m_128359_("name", name); t.m_128359_("author", author);
        t.m_128405_("power", power); t.m_128405_("charge", chargeTicks);
        return t;
    }

    public void load(CompoundTag t) {
        id = t.m_128461_("id"); name = t.m_128461_("name"); author = t.m_128461_("author");
        power = t.m_128451_("power"); chargeTicks = t.m_128451_("charge");
        calculateDerivedValues();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public double getDamage() { return damage; }
}

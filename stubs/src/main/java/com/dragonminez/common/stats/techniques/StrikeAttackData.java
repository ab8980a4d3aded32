// Stand-in for DragonMineZ (a melee strike technique: identity and power).
package com.dragonminez.common.stats.techniques;

import net.minecraft.nbt.CompoundTag;

public class StrikeAttackData {
    private String id = "", name = "";
    private int power;

    public StrikeAttackData() {}

    public StrikeAttackData(String id, String name, int power) { this.id = id; this.name = name; this.power = power; }

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128359_("id", id); t.m_128359_("name", name); t.m_128405_("power", power);
        return t;
    }

    public void load(CompoundTag t) { id = t.m_128461_("id"); name = t.m_128461_("name"); power = t.m_128451_("power"); }

    public String getId() { return id; }
}

// Stand-in for DragonMineZ (the wish dragon: which dragon definition it is and who summoned it).
package com.dragonminez.common.init.entities.dragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class DragonWishEntity extends PathfinderMob {
    private String dragonDefinitionId;
    private String ownerName = "";

    public DragonWishEntity(EntityType<? extends DragonWishEntity> type, Level level, String definitionId) {
        super(type, level);
        this.dragonDefinitionId = definitionId;
    }

    public static AttributeSupplier.Builder createAttributes() { return LivingEntity.createLivingAttributes(); }

    public String getDragonDefinitionId() { return dragonDefinitionId; }
    public void setDragonDefinitionId(String id) { dragonDefinitionId = id; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String name) { ownerName = name; }
}

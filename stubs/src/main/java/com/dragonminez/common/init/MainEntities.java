// Stand-in for DragonMineZ (entity types DMZ owns: space pod, ki blast, ki laser).
package com.dragonminez.common.init;

import com.dragonminez.common.init.entities.SpacePodEntity;
import com.dragonminez.common.init.entities.ki.KiBlastEntity;
import com.dragonminez.common.init.entities.ki.KiLaserEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class MainEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dragonminez");
    public static final RegistryObject<EntityType<SpacePodEntity>> SPACE_POD = ENTITIES.register("space_pod",
            () -> EntityType.Builder.<SpacePodEntity>m_20704_(SpacePodEntity::new, MobCategory.MISC).m_20699_(1.5F, 2.0F).m_20712_("dragonminez:space_pod"));
    public static final RegistryObject<EntityType<KiBlastEntity>> KI_BLAST = ENTITIES.register("ki_blast",
            () -> EntityType.Builder.<KiBlastEntity>m_20704_(KiBlastEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("dragonminez:ki_blast"));
    public static final RegistryObject<EntityType<KiLaserEntity>> KI_LASER = ENTITIES.register("ki_laser",
            () -> EntityType.Builder.<KiLaserEntity>m_20704_(KiLaserEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("dragonminez:ki_laser"));

    private MainEntities() {}
}

package com.melrilio.dmzadastra.content;

import com.dragonminez.common.init.entities.dragon.DragonWishEntity;
import com.melrilio.dmzadastra.DmzAdAstra;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Registers the mod's dragon entities: the Super Shenlong.
 *
 * <p>The entity type is built around DMZ's shared {@code DragonWishEntity} class, registered on the
 * {@link RegisterEvent} and given its attributes on the {@link EntityAttributeCreationEvent}. The last
 * constructor argument is the dragon definition id, not the entity type id.
 */
@Mod.EventBusSubscriber(modid = "dmzadastra", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class DmzAdAstraEntities {

    /**
     * Super Shenlong: the dragon summoned with the Super Dragon Balls.
     */
    public static EntityType<DragonWishEntity> SUPER_SHENLONG;

    private DmzAdAstraEntities() {
    }

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.ENTITY_TYPES, helper -> {

            // Built inside the register callback so the type exists before it is handed to the
            // helper; onAttributes relies on this field being set by then.
            SUPER_SHENLONG = EntityType.Builder
                    .<DragonWishEntity>m_20704_((type, level) -> new DragonWishEntity(type, level, "super_shenlong"),
                            MobCategory.CREATURE)
                    .m_20699_(4.0F, 20.0F)
                    .m_20712_(SUPER_SHENLONG_ID.toString());
            helper.register(SUPER_SHENLONG_ID, SUPER_SHENLONG);
            DmzAdAstra.LOGGER.info("[dmzadastra] Registered entity {}.", SUPER_SHENLONG_ID);
        });
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Skips attributes if registration never ran, so a missing type leaves the field null
        // instead of failing here.
        if (SUPER_SHENLONG != null) {
            event.put(SUPER_SHENLONG, DragonWishEntity.createAttributes().m_22265_());
        }
    }

    /**
     * The id lives in the dragonminez namespace, not dmzadastra, even though this mod registers
     * it.
     */
    public static final ResourceLocation SUPER_SHENLONG_ID =
            new ResourceLocation("dragonminez", "super_shenlong");
}

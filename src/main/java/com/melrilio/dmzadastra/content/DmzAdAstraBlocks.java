/*
 * Registers seven dragon ball blocks, one per star count, under names built from the shared set
 * id. The static block fills a star-indexed table that forStar reads, and typeForStar links each
 * star count to its matching ball type. register must receive the mod bus for the entries to be
 * created.
 */
package com.melrilio.dmzadastra.content;

import com.dragonminez.common.init.block.custom.DragonBallType;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Las 7 Super Dragon Ball: {@code dmzadastra:super_dball1..super_dball7}. Comparten la familia de
 * IDs {@code "super"} ({@link #BALL_SET_ID}).
 */
public final class DmzAdAstraBlocks {

    /**
     * The radar overlay accepts only definitions whose ball set id is this same literal "super".
     */
    public static final String BALL_SET_ID = "super";

    /**
     * For example, star 3 gives "super_dball3".
     */
    public static String blockName(int star) {
        return BALL_SET_ID + "_dball" + star;
    }

    /**
     * For example, star 3 gives "dmzadastra:super_dball3".
     */
    public static String blockRegistryName(int star) {
        return "dmzadastra" + ":" + blockName(star);
    }

    private DmzAdAstraBlocks() {
    }

    // Índice = número de estrellas (1..7); la posición 0 queda vacía.
    private static final RegistryObject<Block>[] BY_STAR =
            new RegistryObject[8];

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "dmzadastra");

    static {
        // type is computed outside the lambda because the loop variable star cannot be captured,
        // so each supplier keeps its own type.
        for (int star = 1; star <= 7; star++) {
            DragonBallType type = typeForStar(star);
            BY_STAR[star] = BLOCKS.register(blockName(star),
                    () -> new SuperDragonBallBlock(properties(), type));
        }
    }

    /** Bola para el nivel de estrellas dado (1..7). */
    public static RegistryObject<Block> forStar(int star) {
        // There is no bounds check: star 0 returns the empty slot, and 8 or more throws
        // ArrayIndexOutOfBoundsException.
        return BY_STAR[star];
    }

    /**
     * Each call builds a new property set, so the seven blocks get equal but separate instances.
     */
    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.m_284310_()
                .m_60978_(0.35F)
                .m_155956_(3_600_000F)
                .m_60955_()
                .m_60953_(state -> 7)
                .m_60918_(SoundType.f_56744_);
    }

    /** Mapea el nivel de estrella (1..7) al {@link DragonBallType} de DBM. */
    public static DragonBallType typeForStar(int star) {
        // For example, 4 maps to FOUR_STAR, while 0 or 8 throws IllegalArgumentException.
        return switch (star) {
            case 1 -> DragonBallType.ONE_STAR;
            case 2 -> DragonBallType.TWO_STAR;
            case 3 -> DragonBallType.THREE_STAR;
            case 4 -> DragonBallType.FOUR_STAR;
            case 5 -> DragonBallType.FIVE_STAR;
            case 6 -> DragonBallType.SIX_STAR;
            case 7 -> DragonBallType.SEVEN_STAR;
            default -> throw new IllegalArgumentException("star out of range: " + star);
        };
    }

    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }
}

// Stand-in for Minecraft (the vanilla blocks the mod and the host generators use, registered under their ids).
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Unlike Minecraft, air, water, lava, oak logs, sugar cane, snow and every ice kind are plain
 * Block instances here, not their own subclasses. None sets a sound type, so every block keeps the
 * stone sound; Minecraft gives grass, sand, wood, leaves and others their own.
 */
public final class Blocks {
    public static final Block f_50016_ = reg("air", Block::new, p());
    public static final Block STONE = reg("stone", Block::new, p().m_60978_(1.5f).m_155956_(6));
    public static final Block GRASS_BLOCK = reg("grass_block", Block::new, p().m_60978_(0.6f));
    public static final Block DIRT = reg("dirt", Block::new, p().m_60978_(0.5f));
    public static final Block SAND = reg("sand", Block::new, p().m_60978_(0.5f));
    public static final Block f_50752_ = reg("bedrock", Block::new, p().m_60978_(-1).m_155956_(3600000));
    public static final Block f_49990_ = reg("water", Block::new, p().m_60978_(100));
    public static final Block f_49991_ = reg("lava", Block::new, p().m_60978_(100).m_60953_(s -> 15));
    public static final Block OAK_LOG = reg("oak_log", Block::new, p().m_60978_(2));
    public static final Block OAK_LEAVES = reg("oak_leaves", LeavesBlock::new, p().m_60978_(0.2f).m_60955_());
    public static final Block GRASS = reg("grass", BushBlock::new, p().m_60955_());
    public static final Block DANDELION = reg("dandelion", BushBlock::new, p().m_60955_());
    public static final Block POPPY = reg("poppy", BushBlock::new, p().m_60955_());
    public static final Block f_50137_ = reg("basalt", Block::new, p().m_60978_(1.25f).m_155956_(4.2f));
    public static final Block f_50730_ = reg("blackstone", Block::new, p().m_60978_(1.5f).m_155956_(6));
    public static final Block f_50450_ = reg("magma_block", Block::new, p().m_60978_(0.5f).m_60953_(s -> 3));
    public static final Block f_50130_ = reg("sugar_cane", Block::new, p().m_60955_());
    public static final Block f_50125_ = reg("snow", Block::new, p().m_60978_(0.1f));
    public static final Block f_50126_ = reg("ice", Block::new, p().m_60978_(0.5f));
    public static final Block f_50196_ = reg("lily_pad", BushBlock::new, p().m_60955_());
    public static final Block f_50354_ = reg("packed_ice", Block::new, p().m_60978_(0.5f));
    public static final Block f_50568_ = reg("blue_ice", Block::new, p().m_60978_(2.8f));
    public static final Block f_50449_ = reg("frosted_ice", Block::new, p().m_60978_(0.5f));

    private Blocks() {}

    private static Properties p() { return Properties.m_284310_(); }

    private static Block reg(String id, Function<Properties, Block> make, Properties props) {
        Block b = make.apply(props);
        BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", id), b);
        return b;
    }

    /** Host: block by id (any namespace; vanilla ones are registered first). Throws if unknown. */
    public static Block byId(String id) {
        Block b = BuiltInRegistries.BLOCK.get(new ResourceLocation(id));
        if (b == null) throw new IllegalArgumentException("Unknown block " + id);
        return b;
    }
}

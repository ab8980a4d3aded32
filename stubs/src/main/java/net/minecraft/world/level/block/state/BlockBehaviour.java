// Stand-in for Minecraft (block behaviour: properties, use, shapes, and the block-state base).
package net.minecraft.world.level.block.state;

import java.util.Arrays;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83144_();
    }

    /**
     * Minecraft gives an empty collision shape for blocks without collision; this stub always
     * returns the outline shape.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return m_5940_(state, level, pos, ctx);
    }

    /** Builder of block properties; getters are host-side. */
    public static class Properties {
        private float destroyTime, explosionResistance;
        private boolean canOcclude = true;
        private ToIntFunction<BlockState> lightEmission = s -> 0;
        private SoundType soundType = SoundType.STONE;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60978_(float strength) {
            destroyTime = strength;
            explosionResistance = Math.max(0, strength);
            return this;
        }

        public Properties m_155956_(float resistance) { explosionResistance = Math.max(0, resistance); return this; }

        public Properties m_60955_() { canOcclude = false; return this; }

        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }

        public float destroyTime() { return destroyTime; }
        public float explosionResistance() { return explosionResistance; }
        public boolean canOcclude() { return canOcclude; }
        public SoundType soundType() { return soundType; }
    }

    /** What a block state answers; states carry no properties here (one state per block). */
    public abstract static class BlockStateBase {
        private final Block block;
        private volatile Known[] known = new Known[0]; // tag answers, kept once the block has an id

        private record Known(TagKey<Block> tag, boolean in) {}

        protected BlockStateBase(Block block) { this.block = block; }

        public Block m_60734_() { return block; }

        public boolean m_60713_(Block b) { return block == b; }

        /**
         * Minecraft answers from the tags bound to the block's registry holder; this stub looks
         * the tag up by block id and caches the answer per state, and only once the block has an
         * id.
         */
        public boolean m_204336_(TagKey<Block> tag) {
            Known[] ks = known;
            for (Known k : ks) if (k.tag == tag) return k.in;
            for (Known k : ks) if (k.tag.equals(tag)) return k.in;
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            boolean in = BlockTags.contains(tag, id);
            if (id != null) {
                Known[] more = Arrays.copyOf(ks, ks.length + 1);
                more[ks.length] = new Known(tag, in);
                known = more;
            }
            return in;
        }

        /**
         * Minecraft reads an air flag that cave and void air also carry; here only the air block
         * counts.
         */
        public boolean m_60795_() { return block == Blocks.f_50016_; }


        public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return block.m_6227_((BlockState) this, level, hit.getBlockPos(), player, hand, hit);
        }

        @Override
        public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(block) + "}"; }
    }
}

package com.melrilio.dmzadastra.worldgen;

import com.melrilio.dmzadastra.DmzAdAstra;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.GrowingPlantBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Superficie carbonizada: recorre cada columna desde la superficie hacia abajo y sustituye
 * agua por lava, ciertos bloques por spire, quita la vegetacion y convierte el resto en
 * magma/basalto/blackstone.
 */
public final class ScorchConverter {

    private ScorchConverter() {}

    private static Block spireBlock;
    private static boolean spireResolved;

    // Resuelve el bloque de Ad Astra una sola vez; si falta se usa blackstone
    private static synchronized Block spire() {
        // The flag is set before the lookup so a missing block is only looked up and warned about
        // once. Synchronized, so another worldgen thread never sees the flag before the block.
        if (!spireResolved) {
            spireResolved = true;
            spireBlock = ForgeRegistries.BLOCKS.getValue(
                    new ResourceLocation("ad_astra", "infernal_spire_block"));
            if (spireBlock == null) {
                DmzAdAstra.LOGGER.warn("[dmzadastra] ad_astra:infernal_spire_block missing; using blackstone for scorch spires");
                spireBlock = Blocks.f_50730_;
            }
        }
        return spireBlock;
    }

    /**
     * Public entry point so ScorchWorldEvents can use the same vegetation test as the converter.
     */
    public static boolean isRemovableVegetation(BlockState st) { return isVegetation(st); }

    // Vegetacion (hojas, plantas, enredaderas y bloques sueltos concretos) que se convierte en aire
    private static boolean isVegetation(BlockState st) {
        Block b = st.m_60734_();
        return st.m_204336_(BlockTags.f_13035_) || b instanceof LeavesBlock || b instanceof BushBlock
                || b instanceof VineBlock || b instanceof GrowingPlantBlock
                || st.m_60713_(Blocks.f_50130_) || st.m_60713_(Blocks.f_50196_) || st.m_60713_(Blocks.f_50125_)
                || st.m_60713_(Blocks.f_50126_)
                || st.m_60713_(Blocks.f_50354_) || st.m_60713_(Blocks.f_50568_) || st.m_60713_(Blocks.f_50449_);
    }

    // Hash determinista por posicion de mundo (las vetas continuan al cruzar el borde del chunk)
    private static int hash3(int a, int b, int c) {
        // Multiplying each axis by a different odd constant makes swapped coordinates hash
        // differently; int overflow wraps around, and that is part of the mixing.
        int h = a * 374761393 + b * 668265263 + c * 2147483647;
        h = (h ^ (h >> 13)) * 1274126177;
        return h ^ (h >> 16);
    }

    private static BlockState burnt(int wx, int wy, int wz, BlockState magma, BlockState basalt, BlockState blackstone) {
        // The low four bits are zero in 1 of 16 cases, which is about 6%. That check runs per
        // block, so magma shows up as scattered single blocks.
        if ((hash3(wx, wy, wz) & 0xF) == 0) return magma;                         // ~6% vetas de magma
        // floorDiv rounds toward negative infinity, so negative coordinates still form whole
        // 3-block cells. For example, -1, -2 and -3 all map to cell -1.
        int cx = Math.floorDiv(wx, 3), cy = Math.floorDiv(wy, 3), cz = Math.floorDiv(wz, 3);
        // Every block in the same 3x3x3 cell gets the same hash, so basalt and blackstone form
        // pockets that line up across chunk borders.
        return (hash3(cx, cy, cz) & 1) == 0 ? basalt : blackstone;                // bolsas por celdas de 3x3x3
    }

    /**
     * Rewrites every column of the chunk in place, from the topmost block down to the minimum
     * build height. Nothing is skipped except air and the blocks kept intact below.
     */
    public static void convert(ChunkAccess chunk) {
        Block spire = spire();

        BlockState LAVA = Blocks.f_49991_.m_49966_();
        BlockState AIR = Blocks.f_50016_.m_49966_();
        BlockState BASALT = Blocks.f_50137_.m_49966_();
        BlockState BLACKSTONE = Blocks.f_50730_.m_49966_();
        BlockState MAGMA = Blocks.f_50450_.m_49966_();
        BlockState SPIRE = spire.m_49966_();

        int minY = chunk.m_141937_();
        int maxY = chunk.m_151558_();

        ChunkPos cp = chunk.m_7697_();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = cp.m_45604_() + lx;
                int wz = cp.m_45605_() + lz;
                boolean lavaAbove = false;                 // el bloque de encima acaba de pasar a lava

                // Desde la superficie real hacia abajo
                int startY = Math.min(maxY - 1, chunk.m_5885_(Heightmap.Types.WORLD_SURFACE, wx, wz));
                // The loop goes all the way to the bottom of the world, so everything except air, lava,
                // spire and the kept blocks becomes burnt rock.
                for (int y = startY; y >= minY; y--) {
                    m.m_122178_(wx, y, wz);
                    BlockState st = chunk.m_8055_(m);
                    // Air resets lavaAbove, so only a block directly under converted water becomes
                    // spire.
                    if (st.m_60795_()) { lavaAbove = false; continue; }          // aire: se deja

                    // Bedrock-like kept blocks also reset lavaAbove, so the block under them is
                    // not turned into spire.
                    if (st.m_60713_(Blocks.f_50752_)) { lavaAbove = false; continue; } // se deja intacto
                    if (st.m_60713_(Blocks.f_49990_)) {                          // agua -> lava
                        chunk.m_6978_(m, LAVA, false);
                        lavaAbove = true;
                        continue;
                    }

                    if (st.m_204336_(BlockTags.f_13106_)) { chunk.m_6978_(m, SPIRE, false); lavaAbove = false; continue; }
                    // Vegetation becomes air without resetting lavaAbove, so the first solid block
                    // under lava and plants still becomes spire.
                    if (isVegetation(st)) { chunk.m_6978_(m, AIR, false); continue; }  // vegetacion -> aire

                    // This marks the floor directly beneath each body of water that was turned
                    // into lava.
                    if (lavaAbove) {                                        // bloque bajo lava -> spire
                        chunk.m_6978_(m, SPIRE, false);
                        lavaAbove = false;
                        continue;
                    }

                    // resto -> roca quemada
                    chunk.m_6978_(m, burnt(wx, y, wz, MAGMA, BASALT, BLACKSTONE), false);
                }
            }
        }

    }
}

// Stand-in for Ad Astra (the mod class: registers its block and its environment systems).
package earth.terrarium.adastra;

import earth.terrarium.adastra.common.systems.EnvironmentSystem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("ad_astra")
public class AdAstra {
    public AdAstra() {
        DeferredRegister<Block> blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, "ad_astra");
        // Only this one block is registered in this stub, whereas the real mod registers its full
        // set of blocks.
        blocks.register("infernal_spire_block", () -> new Block(BlockBehaviour.Properties.m_284310_()));
        blocks.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(EnvironmentSystem.class);
    }
}

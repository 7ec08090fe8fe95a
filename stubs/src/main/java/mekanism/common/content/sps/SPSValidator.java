// Stand-in for Mekanism: the SPS shape: SPS casing with SPS ports, nothing inside.
package mekanism.common.content.sps;

import mekanism.common.lib.multiblock.CuboidStructureValidator;
import mekanism.common.registries.MekanismBlocks;

import net.minecraft.world.level.block.state.BlockState;

public class SPSValidator extends CuboidStructureValidator<SPSMultiblockData> {
    @Override
    public CasingType getCasingType(BlockState state) {
        if (is(state, MekanismBlocks.SPS_CASING)) {
            return CasingType.FRAME;
        }
        return is(state, MekanismBlocks.SPS_PORT) ? CasingType.VALVE : CasingType.INVALID;
    }
}

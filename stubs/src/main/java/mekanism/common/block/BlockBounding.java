// Stand-in for Mekanism: the invisible block that fills the extra space of a multi-block-sized machine.
package mekanism.common.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockBounding extends Block {
    public BlockBounding() {
        super(BlockBehaviour.Properties.of().strength(3.5F, 4.8F).noOcclusion());
    }
}

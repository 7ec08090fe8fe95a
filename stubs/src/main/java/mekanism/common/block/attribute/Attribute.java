// Stand-in for Mekanism: a trait a Mekanism block type has (facing, active state, GUI, energy...).
package mekanism.common.block.attribute;

import mekanism.common.content.blocktype.BlockType;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public interface Attribute {
    @Nullable
    static BlockType typeOf(Block block) {
        return block instanceof IHasBlockType typed ? typed.getType() : null;
    }

    @Nullable
    static <ATTRIBUTE extends Attribute> ATTRIBUTE get(Block block, Class<ATTRIBUTE> type) {
        BlockType blockType = typeOf(block);
        return blockType == null ? null : blockType.get(type);
    }

    @Nullable
    static <ATTRIBUTE extends Attribute> ATTRIBUTE get(BlockState state, Class<ATTRIBUTE> type) {
        return get(state.getBlock(), type);
    }

    interface IHasBlockType {
        BlockType getType();
    }
}

// Stand-in for Mekanism: the block entity of a pressurized tube; carries its tube in a chemical network.
package mekanism.common.tile.transmitter;

import mekanism.common.content.network.transmitter.PressurizedTube;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityPressurizedTube extends BlockEntity implements PressurizedTube.Holder {
    public static final long DEFAULT_CAPACITY = 4_000L;

    private final PressurizedTube transmitter;

    public TileEntityPressurizedTube(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        this(blockProvider, pos, state, DEFAULT_CAPACITY);
    }

    public TileEntityPressurizedTube(Holder<Block> blockProvider, BlockPos pos, BlockState state, long capacity) {
        super(findType(blockProvider, state), pos, state);
        this.transmitter = new PressurizedTube(this, capacity);
    }

    /**
     * This stub finds the type by scanning every registered block entity type and taking the first
     * that lists the block or accepts the state, and it throws if none does; Mekanism takes the
     * type straight from the block's own registration.
     */
    private static BlockEntityType<?> findType(Holder<Block> blockProvider, BlockState state) {
        Block block = blockProvider.isBound() ? blockProvider.value() : state.getBlock();
        for (BlockEntityType<?> type : BuiltInRegistries.BLOCK_ENTITY_TYPE) {
            if (type.getValidBlocks().contains(block) || type.isValid(state)) {
                return type;
            }
        }
        throw new IllegalStateException("No block entity type registered for " + block);
    }

    @Override
    public PressurizedTube getTransmitter() {
        return transmitter;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (level != null && !level.isClientSide) {
            transmitter.onLoaded();
        }
    }
}

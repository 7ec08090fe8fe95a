// Stand-in for Mekanism: a small transmitter block (the pressurized tube); its tile joins tube networks.
package mekanism.common.block.transmitter;

import java.util.function.Supplier;

import mekanism.common.content.network.transmitter.PressurizedTube;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockSmallTransmitter extends Block implements EntityBlock {
    private final Supplier<? extends BlockEntityType<?>> tileType;

    public BlockSmallTransmitter(Supplier<? extends BlockEntityType<?>> tileType) {
        super(BlockBehaviour.Properties.of().strength(1F, 6F).noOcclusion());
        this.tileType = tileType;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return tileType.get().create(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide || type != tileType.get()) {
            return null;
        }
        return (lvl, pos, st, tile) -> {
            if (tile instanceof PressurizedTube.Holder holder) {
                holder.getTransmitter().onLoaded();
            }
        };
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof PressurizedTube.Holder holder) {
            holder.getTransmitter().onLoaded();
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof PressurizedTube.Holder holder) {
            holder.getTransmitter().onRemoved();
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}

// Stand-in for Mekanism: the transmitter part of a pressurized tube block entity.
package mekanism.common.content.network.transmitter;

import mekanism.common.content.network.ChemicalNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class PressurizedTube {
    public interface Holder {
        PressurizedTube getTransmitter();
    }

    private final BlockEntity tile;
    private final long capacity;
    @Nullable
    private ChemicalNetwork network;

    public PressurizedTube(BlockEntity tile, long capacity) {
        this.tile = tile;
        this.capacity = capacity;
    }

    public BlockEntity getTransmitterTile() {
        return tile;
    }

    @Nullable
    public Level getLevel() {
        return tile.getLevel();
    }

    public BlockPos getBlockPos() {
        return tile.getBlockPos();
    }

    public long getCapacity() {
        return capacity;
    }

    @Nullable
    public ChemicalNetwork getTransmitterNetwork() {
        return network;
    }

    public void setTransmitterNetwork(@Nullable ChemicalNetwork network) {
        this.network = network;
    }

    @Nullable
    public PressurizedTube getAdjacent(Direction side) {
        Level level = getLevel();
        if (level == null) {
            return null;
        }
        BlockEntity neighbour = level.getBlockEntity(getBlockPos().relative(side));
        return neighbour instanceof Holder holder && !neighbour.isRemoved() ? holder.getTransmitter() : null;
    }

    /**
     * Joins or merges adjacent networks at once, unlike Mekanism, which registers a loaded tube as
     * an orphan and forms its network on a later server tick.
     */
    public void onLoaded() {
        if (network != null) {
            return;
        }
        ChemicalNetwork joined = null;
        for (Direction side : Direction.values()) {
            PressurizedTube adjacent = getAdjacent(side);
            if (adjacent != null && adjacent.network != null) {
                if (joined == null) {
                    joined = adjacent.network;
                } else if (adjacent.network != joined) {
                    joined.merge(adjacent.network);
                }
            }
        }
        if (joined == null) {
            joined = new ChemicalNetwork();
        }
        joined.addTransmitter(this);
    }

    public void onRemoved() {
        if (network != null) {
            network.removeTransmitter(this);
        }
    }
}

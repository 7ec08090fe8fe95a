// Stand-in for Mekanism: the transmitter part of a pressurized tube block entity.
package mekanism.common.content.network.transmitter;

import mekanism.common.content.network.ChemicalNetwork;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Owned by a tube block entity (which implements {@link Holder}). The tile calls {@link #onLoaded()} once
 * it is in a level (joining or merging neighbouring tube networks) and {@link #onRemoved()} when its block
 * is removed (its share of the network's chemical is dispersed and the network splits if it has to).
 */
public class PressurizedTube {

    /** A block entity that carries a pressurized tube. */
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

    /** The tube block entity; for Mekanism's tubes a TileEntityPressurizedTube. */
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

    /** mB of chemical this tube adds to its network's capacity. */
    public long getCapacity() {
        return capacity;
    }

    public void setTransmitterNetwork(@Nullable ChemicalNetwork network) {
        this.network = network;
    }

    /** The tube in the neighbouring block on that side, if any. */
    @Nullable
    public PressurizedTube getAdjacent(Direction side) {
        Level level = getLevel();
        if (level == null) {
            return null;
        }
        BlockEntity neighbour = level.getBlockEntity(getBlockPos().relative(side));
        return neighbour instanceof Holder holder && !neighbour.isRemoved() ? holder.getTransmitter() : null;
    }

    /** Joins the networks of the neighbouring tubes (merging them) or starts a new network. */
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

    /** Leaves the network: this tube's share of the chemical is dispersed where it was. */
    public void onRemoved() {
        if (network != null) {
            network.removeTransmitter(this);
        }
    }
}

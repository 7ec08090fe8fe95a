// Stand-in for Mekanism: the axis-aligned box a formed multiblock occupies.
package mekanism.common.lib.math.voxel;

import net.minecraft.core.BlockPos;

public class VoxelCuboid {
    private final BlockPos minPos;
    private final BlockPos maxPos;

    public VoxelCuboid(BlockPos minPos, BlockPos maxPos) {
        this.minPos = minPos;
        this.maxPos = maxPos;
    }

    public BlockPos getMinPos() {
        return minPos;
    }

    public BlockPos getMaxPos() {
        return maxPos;
    }

    public int length() {
        return maxPos.getX() - minPos.getX() + 1;
    }

    public int height() {
        return maxPos.getY() - minPos.getY() + 1;
    }

    public int width() {
        return maxPos.getZ() - minPos.getZ() + 1;
    }

    public BlockPos getCenter() {
        return new BlockPos((minPos.getX() + maxPos.getX()) / 2, (minPos.getY() + maxPos.getY()) / 2, (minPos.getZ() + maxPos.getZ()) / 2);
    }

    public boolean isOnShell(BlockPos pos) {
        return pos.getX() == minPos.getX() || pos.getX() == maxPos.getX() || pos.getY() == minPos.getY() || pos.getY() == maxPos.getY()
              || pos.getZ() == minPos.getZ() || pos.getZ() == maxPos.getZ();
    }

    public int facesTouched(BlockPos pos) {
        int n = 0;
        if (pos.getX() == minPos.getX() || pos.getX() == maxPos.getX()) {
            n++;
        }
        if (pos.getY() == minPos.getY() || pos.getY() == maxPos.getY()) {
            n++;
        }
        if (pos.getZ() == minPos.getZ() || pos.getZ() == maxPos.getZ()) {
            n++;
        }
        return n;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VoxelCuboid other && minPos.equals(other.minPos) && maxPos.equals(other.maxPos);
    }

    @Override
    public int hashCode() {
        return minPos.hashCode() * 31 + maxPos.hashCode();
    }

    @Override
    public String toString() {
        return "VoxelCuboid[" + minPos + " -> " + maxPos + "]";
    }
}

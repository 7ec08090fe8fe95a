// Stand-in for Mekanism: a block side relative to the block's facing.
package mekanism.api;

import net.minecraft.core.Direction;

public enum RelativeSide {
    FRONT,
    LEFT,
    RIGHT,
    BACK,
    TOP,
    BOTTOM;

    public Direction getDirection(Direction facing) {
        // In this stub an up or down facing is treated as north, while Mekanism keeps a vertical
        // facing as the front.
        if (facing == Direction.UP || facing == Direction.DOWN) {
            facing = Direction.NORTH;
        }
        return switch (this) {
            case FRONT -> facing;
            case BACK -> facing.getOpposite();
            case LEFT -> facing.getClockWise();
            case RIGHT -> facing.getCounterClockWise();
            case TOP -> Direction.UP;
            case BOTTOM -> Direction.DOWN;
        };
    }

    public static RelativeSide fromDirections(Direction facing, Direction side) {
        for (RelativeSide relative : values()) {
            if (relative.getDirection(facing) == side) {
                return relative;
            }
        }
        return FRONT;
    }
}

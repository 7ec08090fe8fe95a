// Stand-in for Minecraft: the six block faces, in the game's order down, up, north, south, west, east.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public enum Direction {
    DOWN(0, 1, -1, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, Axis.X, 1, 0, 0);

    private static final Direction[] BY_3D = values();
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int data3d, int oppositeIndex, int data2d, Axis axis, int sx, int sy, int sz) {
        this.data3d = data3d;
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.axis = axis;
        this.normal = new Vec3i(sx, sy, sz);
    }

    public Direction getOpposite() {
        return BY_3D[oppositeIndex];
    }

    public Axis getAxis() {
        return axis;
    }

    public int getStepX() {
        return normal.getX();
    }

    public int getStepY() {
        return normal.getY();
    }

    public int getStepZ() {
        return normal.getZ();
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Direction getCounterClockWise() {
        return getClockWise().getOpposite();
    }

    public static Direction getRandom(RandomSource random) {
        return BY_3D[random.nextInt(BY_3D.length)];
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return getName();
    }

    public enum AxisDirection {
        POSITIVE(1),
        NEGATIVE(-1);

        private final int step;

        AxisDirection(int step) {
            this.step = step;
        }

        public int getStep() {
            return step;
        }
    }

    public enum Axis implements Predicate<Direction> {
        X,
        Y,
        Z;

        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }

        @Override
        public boolean test(Direction direction) {
            return direction != null && direction.getAxis() == this;
        }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final List<Direction> faces;

        Plane(Direction... faces) {
            this.faces = List.of(faces);
        }

        @Override
        public boolean test(Direction direction) {
            return direction != null && faces.contains(direction);
        }

        @Override
        public Iterator<Direction> iterator() {
            return faces.iterator();
        }
    }
}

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

    public int get3DDataValue() {
        return data3d;
    }

    public int get2DDataValue() {
        return data2d;
    }

    public static Direction from3DDataValue(int value) {
        return BY_3D[Math.floorMod(value, BY_3D.length)];
    }

    public static Direction from2DDataValue(int value) {
        return BY_2D[Math.floorMod(value, BY_2D.length)];
    }

    public Direction getOpposite() {
        return BY_3D[oppositeIndex];
    }

    public Axis getAxis() {
        return axis;
    }

    public AxisDirection getAxisDirection() {
        return (normal.getX() + normal.getY() + normal.getZ()) > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    public Vec3i getNormal() {
        return normal;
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

    /** Rotates a horizontal direction a quarter turn clockwise seen from above. */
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

    public float toYRot() {
        return (data2d & 3) * 90;
    }

    public static Direction fromYRot(double yRot) {
        return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3);
    }

    public static Direction fromAxisAndDirection(Axis axis, AxisDirection dir) {
        return switch (axis) {
            case X -> dir == AxisDirection.POSITIVE ? EAST : WEST;
            case Y -> dir == AxisDirection.POSITIVE ? UP : DOWN;
            case Z -> dir == AxisDirection.POSITIVE ? SOUTH : NORTH;
        };
    }

    /** The direction whose normal is closest to the given vector. */
    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = -Double.MAX_VALUE;
        for (Direction d : BY_3D) {
            double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public static Direction getNearest(Vec3 v) {
        return getNearest(v.x, v.y, v.z);
    }

    public static Direction getRandom(RandomSource random) {
        return BY_3D[random.nextInt(BY_3D.length)];
    }

    public static Direction byName(String name) {
        for (Direction d : BY_3D) {
            if (d.getName().equals(name)) {
                return d;
            }
        }
        return null;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String getSerializedName() {
        return getName();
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

        public boolean isVertical() {
            return this == Y;
        }

        public boolean isHorizontal() {
            return this != Y;
        }

        public int choose(int x, int y, int z) {
            return switch (this) {
                case X -> x;
                case Y -> y;
                case Z -> z;
            };
        }

        public double choose(double x, double y, double z) {
            return switch (this) {
                case X -> x;
                case Y -> y;
                case Z -> z;
            };
        }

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

        public Direction getRandomDirection(RandomSource random) {
            return faces.get(random.nextInt(faces.size()));
        }

        @Override
        public boolean test(Direction direction) {
            return direction != null && faces.contains(direction);
        }

        @Override
        public Iterator<Direction> iterator() {
            return faces.iterator();
        }

        public java.util.stream.Stream<Direction> stream() {
            return faces.stream();
        }
    }
}

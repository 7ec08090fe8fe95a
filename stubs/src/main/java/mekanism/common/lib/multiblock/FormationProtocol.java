// Stand-in for Mekanism: the formation pass that finds a hollow cuboid, validates it and shares its data.
package mekanism.common.lib.multiblock;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import mekanism.common.lib.math.voxel.VoxelCuboid;
import mekanism.common.tile.prefab.TileEntityInternalMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class FormationProtocol {
    private static final Direction[] DIRECTIONS = Direction.values();

    private FormationProtocol() {
    }

    public static <T extends MultiblockData> boolean tickTile(IMultiblock<T> tile) {
        BlockEntity be = (BlockEntity) tile;
        Level level = be.getLevel();
        if (level == null) {
            return false;
        }
        long time = level.getGameTime();
        T data = tile.getMultiblock();
        if (data == null) {
            data = tile.createMultiblock();
            tile.setMultiblock(data);
        }
        if (data.lastTickTime == time) {
            return false;
        }
        MultiblockManager<T> manager = tile.getManager();
        if (!data.isFormed()) {
            if (manager.failedTick == time && manager.failedThisTick.contains(be.getBlockPos())) {
                return false;
            }
            data = form(tile).isFormed() ? tile.getMultiblock() : null;
            if (data == null) {
                return false;
            }
        } else {
            data.lastTickTime = time;
            if (!form(tile).isFormed()) {
                return false;
            }
            data = tile.getMultiblock();
        }
        data.lastTickTime = time;
        data.tick(level);
        return true;
    }

    public static <T extends MultiblockData> FormationResult form(IMultiblock<T> tile) {
        BlockEntity be = (BlockEntity) tile;
        Level level = be.getLevel();
        MultiblockManager<T> manager = tile.getManager();
        IStructureValidator<T> validator = manager.createValidator();
        Set<BlockPos> shell = new LinkedHashSet<>();
        FormationResult result = check(level, be.getBlockPos(), validator, shell);
        T previous = tile.getMultiblock();
        VoxelCuboid bounds = result.isFormed() ? boundsOf(shell) : null;
        T data;
        boolean reuse = previous != null && previous.isFormed() && bounds != null && bounds.equals(previous.getBounds());
        if (result.isFormed()) {
            data = reuse ? previous : tile.createMultiblock();
            Set<BlockPos> internal = new LinkedHashSet<>();
            for (BlockPos pos : positions(bounds)) {
                if (!bounds.isOnShell(pos) && !level.getBlockState(pos).isAir()) {
                    internal.add(pos);
                }
            }
            data.setBounds(bounds);
            data.locations.clear();
            data.locations.addAll(shell);
            data.internalLocations.clear();
            data.internalLocations.addAll(internal);
            data.valves.clear();
            for (BlockPos pos : shell) {
                if (validator.getCasingType(level.getBlockState(pos)) == IStructureValidator.CasingType.VALVE) {
                    data.valves.add(new IValveHandler.ValveData(pos, outwardSide(bounds, pos)));
                }
            }
            result = validator.postcheck(data);
        } else {
            data = null;
        }
        if (!result.isFormed()) {
            if (previous != null && previous.isFormed()) {
                dissolve(level, manager, previous);
            }
            Set<BlockPos> members = new LinkedHashSet<>(shell);
            members.add(be.getBlockPos());
            for (BlockPos pos : members) {
                IMultiblock<T> member = memberAt(level, pos, manager);
                if (member != null) {
                    T unformed = member.getMultiblock();
                    if (unformed == null || unformed.isFormed()) {
                        unformed = member.createMultiblock();
                        member.setMultiblock(unformed);
                    }
                    unformed.setLastFormationFailure(result.getResultText());
                }
            }
            if (manager.failedTick != level.getGameTime()) {
                manager.failedTick = level.getGameTime();
                manager.failedThisTick.clear();
            }
            manager.failedThisTick.add(be.getBlockPos());
            manager.failedThisTick.addAll(shell);
            return result;
        }
        if (!reuse) {
            Set<T> replaced = new HashSet<>();
            for (BlockPos pos : shell) {
                IMultiblock<T> member = memberAt(level, pos, manager);
                if (member != null && member.getMultiblock() != null && member.getMultiblock().isFormed()) {
                    replaced.add(member.getMultiblock());
                }
            }
            for (T old : replaced) {
                dissolve(level, manager, old);
            }
            for (BlockPos pos : shell) {
                MultiblockCache<T> cache = manager.caches.get(pos);
                if (cache != null) {
                    cache.apply(data);
                    manager.caches.values().removeIf(c -> c == cache);
                    break;
                }
            }
            data.setFormedForce(true);
            data.setLastFormationFailure(null);
            data.lastTickTime = previous == null ? Long.MIN_VALUE : previous.lastTickTime;
            for (BlockPos pos : shell) {
                IMultiblock<T> member = memberAt(level, pos, manager);
                if (member != null) {
                    member.setMultiblock(data);
                }
            }
            manager.add(data);
            data.onCreated(level);
        }
        for (BlockPos pos : data.internalLocations) {
            if (level.getBlockEntity(pos) instanceof TileEntityInternalMultiblock inner) {
                inner.setMultiblock(data);
            }
        }
        return result;
    }

    private static FormationResult check(Level level, BlockPos start, IStructureValidator<?> validator, Set<BlockPos> shell) {
        int max = validator.maxSize();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        if (validator.getCasingType(level.getBlockState(start)).isShell()) {
            BlockPos first = new BlockPos(start.getX(), start.getY(), start.getZ());
            queue.add(first);
            shell.add(first);
        }
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            for (Direction dir : DIRECTIONS) {
                BlockPos next = pos.relative(dir);
                if (!shell.contains(next) && Math.abs(next.getX() - start.getX()) < max && Math.abs(next.getY() - start.getY()) < max
                      && Math.abs(next.getZ() - start.getZ()) < max && validator.getCasingType(level.getBlockState(next)).isShell()) {
                    shell.add(next);
                    queue.add(next);
                }
            }
        }
        if (shell.isEmpty()) {
            return fail("multiblock.no_frame");
        }
        VoxelCuboid bounds = boundsOf(shell);
        int min = validator.minSize();
        if (bounds.length() < min || bounds.height() < min || bounds.width() < min) {
            return fail("multiblock.too_small");
        }
        if (bounds.length() > max || bounds.height() > max || bounds.width() > max) {
            return fail("multiblock.too_large");
        }
        for (BlockPos pos : positions(bounds)) {
            BlockState state = level.getBlockState(pos);
            if (bounds.isOnShell(pos)) {
                if (!shell.contains(pos)) {
                    return fail("multiblock.incomplete_frame", text(pos));
                }
                if (bounds.facesTouched(pos) >= 2 && validator.getCasingType(state) == IStructureValidator.CasingType.VALVE) {
                    return fail("multiblock.valve_on_edge", text(pos));
                }
            } else if (shell.contains(pos)) {
                return fail("multiblock.casing_inside", text(pos));
            } else if (!state.isAir() && !validator.validateInner(state, pos)) {
                return fail("multiblock.invalid_inner", text(pos));
            }
        }
        return FormationResult.SUCCESS;
    }

    private static FormationResult fail(String key, Object... args) {
        return FormationResult.fail(Component.translatable("mekanism." + key, args));
    }

    private static <T extends MultiblockData> void dissolve(Level level, MultiblockManager<T> manager, T data) {
        MultiblockCache<T> cache = manager.createCache();
        cache.sync(data);
        for (BlockPos pos : data.locations) {
            manager.caches.put(pos, cache);
            IMultiblock<T> member = memberAt(level, pos, manager);
            if (member != null && member.getMultiblock() == data) {
                member.setMultiblock(member.createMultiblock());
            }
        }
        for (BlockPos pos : data.internalLocations) {
            if (level.getBlockEntity(pos) instanceof TileEntityInternalMultiblock inner && inner.getMultiblock() == data) {
                inner.setMultiblock(null);
            }
        }
        data.setFormedForce(false);
        manager.remove(data);
    }

    @SuppressWarnings("unchecked")
    private static <T extends MultiblockData> IMultiblock<T> memberAt(Level level, BlockPos pos, MultiblockManager<T> manager) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof IMultiblock<?> member && member.getManager() == manager) {
            return (IMultiblock<T>) member;
        }
        return null;
    }

    private static java.util.List<BlockPos> positions(VoxelCuboid bounds) {
        java.util.List<BlockPos> list = new java.util.ArrayList<>();
        BlockPos min = bounds.getMinPos();
        BlockPos max = bounds.getMaxPos();
        for (int x = min.getX(); x <= max.getX(); x++) {
            for (int y = min.getY(); y <= max.getY(); y++) {
                for (int z = min.getZ(); z <= max.getZ(); z++) {
                    list.add(new BlockPos(x, y, z));
                }
            }
        }
        return list;
    }

    private static String text(BlockPos pos) {
        return pos.getX() + ", " + pos.getY() + ", " + pos.getZ();
    }

    private static VoxelCuboid boundsOf(Set<BlockPos> positions) {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
        for (BlockPos pos : positions) {
            minX = Math.min(minX, pos.getX());
            minY = Math.min(minY, pos.getY());
            minZ = Math.min(minZ, pos.getZ());
            maxX = Math.max(maxX, pos.getX());
            maxY = Math.max(maxY, pos.getY());
            maxZ = Math.max(maxZ, pos.getZ());
        }
        return new VoxelCuboid(new BlockPos(minX, minY, minZ), new BlockPos(maxX, maxY, maxZ));
    }

    private static Direction outwardSide(VoxelCuboid bounds, BlockPos pos) {
        if (pos.getX() == bounds.getMinPos().getX()) {
            return Direction.WEST;
        } else if (pos.getX() == bounds.getMaxPos().getX()) {
            return Direction.EAST;
        } else if (pos.getY() == bounds.getMinPos().getY()) {
            return Direction.DOWN;
        } else if (pos.getY() == bounds.getMaxPos().getY()) {
            return Direction.UP;
        } else if (pos.getZ() == bounds.getMinPos().getZ()) {
            return Direction.NORTH;
        }
        return Direction.SOUTH;
    }
}

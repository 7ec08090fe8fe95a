// Stand-in for Minecraft: the queue of scheduled ticks (one pending per position and type; a due tick leaves before it runs).
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;

public class LevelTicks<T> implements LevelTickAccess<T> {
    private static final Comparator<ScheduledTick<?>> ORDER = Comparator.<ScheduledTick<?>>comparingLong(ScheduledTick::triggerTick)
          .thenComparing(ScheduledTick::priority).thenComparingLong(ScheduledTick::subTickOrder);

    private final Map<Key<T>, ScheduledTick<T>> pending = new HashMap<>();
    private final List<ScheduledTick<T>> running = new ArrayList<>();
    private long subTickCounter;

    private record Key<T>(BlockPos pos, T type) {
    }

    @Override
    public void schedule(ScheduledTick<T> tick) {
        Key<T> key = new Key<>(tick.pos().immutable(), tick.type());
        // The given tick's subTickOrder is replaced by this queue's counter; Minecraft keeps the
        // order set when the tick was created.
        pending.putIfAbsent(key, new ScheduledTick<>(tick.type(), key.pos(), tick.triggerTick(), tick.priority(), subTickCounter++));
    }

    public void schedule(BlockPos pos, T type, long triggerTick, TickPriority priority) {
        schedule(new ScheduledTick<>(type, pos, triggerTick, priority, 0));
    }

    @Override
    public boolean hasScheduledTick(BlockPos pos, T type) {
        return pending.containsKey(new Key<>(pos.immutable(), type));
    }

    @Override
    public boolean willTickThisTick(BlockPos pos, T type) {
        for (ScheduledTick<T> tick : running) {
            if (tick.pos().equals(pos) && Objects.equals(tick.type(), type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int count() {
        return pending.size();
    }

    public void tick(long gameTime, int maxTicks, BiConsumer<BlockPos, T> runner) {
        List<ScheduledTick<T>> due = new ArrayList<>();
        // Scans all pending ticks; Minecraft keeps them per chunk and runs only those in chunks
        // allowed to tick.
        for (ScheduledTick<T> tick : pending.values()) {
            if (tick.triggerTick() <= gameTime) {
                due.add(tick);
            }
        }
        due.sort(ORDER);
        if (due.size() > maxTicks) {
            due = new ArrayList<>(due.subList(0, maxTicks));
        }
        for (ScheduledTick<T> tick : due) {
            pending.remove(new Key<>(tick.pos(), tick.type()));
        }
        running.addAll(due);
        try {
            for (ScheduledTick<T> tick : due) {
                running.remove(tick);
                runner.accept(tick.pos(), tick.type());
            }
        } finally {
            running.clear();
        }
    }
}

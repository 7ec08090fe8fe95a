// Stand-in for Mekanism: a connected set of pressurized tubes sharing one chemical buffer.
package mekanism.common.content.network;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.radiation.IRadiationManager;
import mekanism.common.content.network.transmitter.PressurizedTube;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class ChemicalNetwork {
    private final Set<PressurizedTube> transmitters = new LinkedHashSet<>();
    private ChemicalStack buffer = ChemicalStack.EMPTY;

    public Set<PressurizedTube> getTransmitters() {
        return Collections.unmodifiableSet(transmitters);
    }

    public long getCapacity() {
        long capacity = 0;
        for (PressurizedTube tube : transmitters) {
            capacity += tube.getCapacity();
        }
        return capacity;
    }

    public ChemicalStack insert(ChemicalStack stack, Action action) {
        if (stack.isEmpty() || !buffer.isEmpty() && !buffer.isSameType(stack)) {
            return stack;
        }
        long accepted = Math.min(stack.getAmount(), getCapacity() - buffer.getAmount());
        if (accepted <= 0) {
            return stack;
        }
        if (action.execute()) {
            buffer = stack.copyWithAmount(buffer.getAmount() + accepted);
        }
        return stack.copyWithAmount(stack.getAmount() - accepted);
    }

    public ChemicalStack extract(long amount, Action action) {
        long taken = Math.min(amount, buffer.getAmount());
        if (taken <= 0) {
            return ChemicalStack.EMPTY;
        }
        ChemicalStack result = buffer.copyWithAmount(taken);
        if (action.execute()) {
            buffer = buffer.getAmount() == taken ? ChemicalStack.EMPTY : buffer.copyWithAmount(buffer.getAmount() - taken);
        }
        return result;
    }

    public void addTransmitter(PressurizedTube tube) {
        transmitters.add(tube);
        tube.setTransmitterNetwork(this);
    }

    public void merge(ChemicalNetwork other) {
        if (other == this) {
            return;
        }
        for (PressurizedTube tube : other.transmitters) {
            addTransmitter(tube);
        }
        ChemicalStack otherBuffer = other.buffer;
        other.transmitters.clear();
        other.buffer = ChemicalStack.EMPTY;
        if (!otherBuffer.isEmpty()) {
            ChemicalStack rest = insert(otherBuffer, Action.EXECUTE);
            if (!rest.isEmpty() && !transmitters.isEmpty()) {
                disperse(transmitters.iterator().next(), rest);
            }
        }
    }

    /**
     * A network split is done right here by a flood fill, with the buffer shared out by capacity,
     * unlike Mekanism, which hands the remaining tubes to its transmitter network registry to
     * rebuild networks on a later server tick.
     */
    public void removeTransmitter(PressurizedTube tube) {
        if (!transmitters.contains(tube)) {
            return;
        }
        long capacity = getCapacity();
        ChemicalStack share = ChemicalStack.EMPTY;
        if (!buffer.isEmpty() && capacity > 0) {
            long amount = (long) Math.ceil(buffer.getAmount() * (double) tube.getCapacity() / capacity);
            share = extract(amount, Action.EXECUTE);
        }
        transmitters.remove(tube);
        tube.setTransmitterNetwork(null);
        disperse(tube, share);
        split();
    }

    public void disperse(PressurizedTube triggerTransmitter, ChemicalStack stack) {
        Level level = triggerTransmitter.getLevel();
        if (level != null && !stack.isEmpty() && stack.getChemical().isRadioactive()) {
            IRadiationManager.INSTANCE.dumpRadiation(level, triggerTransmitter.getBlockPos(), stack);
        }
    }

    private void split() {
        List<Set<PressurizedTube>> parts = new ArrayList<>();
        Set<PressurizedTube> seen = new LinkedHashSet<>();
        for (PressurizedTube start : transmitters) {
            if (seen.contains(start)) {
                continue;
            }
            Set<PressurizedTube> part = new LinkedHashSet<>();
            ArrayDeque<PressurizedTube> queue = new ArrayDeque<>();
            queue.add(start);
            seen.add(start);
            while (!queue.isEmpty()) {
                PressurizedTube tube = queue.poll();
                part.add(tube);
                for (Direction side : Direction.values()) {
                    PressurizedTube adjacent = tube.getAdjacent(side);
                    if (adjacent != null && transmitters.contains(adjacent) && seen.add(adjacent)) {
                        queue.add(adjacent);
                    }
                }
            }
            parts.add(part);
        }
        if (parts.size() <= 1) {
            return;
        }
        long totalCapacity = getCapacity();
        ChemicalStack total = buffer;
        long left = total.getAmount();
        for (int i = 1; i < parts.size(); i++) {
            ChemicalNetwork network = new ChemicalNetwork();
            long partCapacity = 0;
            for (PressurizedTube tube : parts.get(i)) {
                transmitters.remove(tube);
                network.addTransmitter(tube);
                partCapacity += tube.getCapacity();
            }
            if (!total.isEmpty() && totalCapacity > 0) {
                long amount = Math.min(left, total.getAmount() * partCapacity / totalCapacity);
                network.buffer = amount > 0 ? total.copyWithAmount(amount) : ChemicalStack.EMPTY;
                left -= amount;
            }
        }
        buffer = left > 0 ? total.copyWithAmount(left) : ChemicalStack.EMPTY;
    }

    @Override
    public String toString() {
        return "ChemicalNetwork[" + transmitters.size() + " tubes, " + buffer + "]";
    }
}

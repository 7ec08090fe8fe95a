// Stand-in for Mekanism: pushes energy from a container into neighbouring handlers.
package mekanism.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.energy.IStrictEnergyHandler;
import mekanism.common.integration.energy.BlockEnergyCapabilityCache;

public final class CableUtils {
    private CableUtils() {
    }

    public static long emit(Collection<BlockEnergyCapabilityCache> targets, IEnergyContainer energyContainer) {
        if (energyContainer.isEmpty() || targets.isEmpty()) {
            return 0;
        }
        List<IStrictEnergyHandler> handlers = new ArrayList<>();
        for (BlockEnergyCapabilityCache target : targets) {
            IStrictEnergyHandler handler = target.getCapability();
            if (handler != null) {
                handlers.add(handler);
            }
        }
        long available = energyContainer.extract(energyContainer.getEnergy(), Action.SIMULATE, AutomationType.INTERNAL);
        long sent = 0;
        for (int i = 0; i < handlers.size() && available - sent > 0; i++) {
            long share = (available - sent) / (handlers.size() - i);
            if (i == handlers.size() - 1) {
                share = available - sent;
            }
            if (share <= 0) {
                continue;
            }
            long accepted = share - handlers.get(i).insertEnergy(share, Action.EXECUTE);
            sent += accepted;
        }
        if (sent > 0) {
            energyContainer.extract(sent, Action.EXECUTE, AutomationType.INTERNAL);
        }
        return sent;
    }
}

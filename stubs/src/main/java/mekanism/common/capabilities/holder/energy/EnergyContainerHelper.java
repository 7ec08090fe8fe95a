// Stand-in for Mekanism: builds a tile's energy container holder.
package mekanism.common.capabilities.holder.energy;

import java.util.function.Supplier;

import mekanism.api.RelativeSide;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.capabilities.holder.SidedContainers;

import net.minecraft.core.Direction;

public final class EnergyContainerHelper {
    private final SidedContainers<IEnergyContainer> containers;
    private boolean built;

    private EnergyContainerHelper(Supplier<Direction> facingSupplier) {
        this.containers = new SidedContainers<>(facingSupplier);
    }

    public static EnergyContainerHelper forSide(Supplier<Direction> facingSupplier) {
        return new EnergyContainerHelper(facingSupplier);
    }

    public <CONTAINER extends IEnergyContainer> CONTAINER addContainer(CONTAINER container, RelativeSide... sides) {
        if (built) {
            throw new IllegalStateException("Builder has already built");
        }
        containers.add(container, sides);
        return container;
    }

    public IEnergyContainerHolder build() {
        built = true;
        return containers::get;
    }
}

// Stand-in for Mekanism: the energy use per tick and storage of a machine type.
package mekanism.common.block.attribute;

import java.util.function.LongSupplier;

public class AttributeEnergy implements Attribute {
    private final LongSupplier energyUsage;
    private final LongSupplier energyStorage;

    public AttributeEnergy(LongSupplier energyUsage, LongSupplier energyStorage) {
        this.energyUsage = energyUsage;
        this.energyStorage = energyStorage;
    }
}

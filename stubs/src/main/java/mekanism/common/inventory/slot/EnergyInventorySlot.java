// Stand-in for Mekanism: a slot that charges a container from an item, or an item from a container.
package mekanism.common.inventory.slot;

import java.util.function.Predicate;
import java.util.function.Supplier;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.energy.IStrictEnergyHandler;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EnergyInventorySlot extends BasicInventorySlot {
    private final IEnergyContainer energyContainer;

    protected EnergyInventorySlot(IEnergyContainer energyContainer, Predicate<ItemStack> validator, @Nullable IContentsListener listener, int x, int y) {
        super(DEFAULT_LIMIT, NOT_EXTERNAL, ALWAYS, validator, listener, x, y);
        this.energyContainer = energyContainer;
    }

    @Nullable
    static IStrictEnergyHandler handler(ItemStack stack) {
        return stack.isEmpty() ? null : Capabilities.ENERGY.getCapability(stack);
    }

    /**
     * The level supplier is ignored, so no item-to-energy conversion recipes apply, unlike
     * Mekanism, where this slot also converts items such as redstone into energy.
     */
    public static EnergyInventorySlot fillOrConvert(IEnergyContainer energyContainer, Supplier<Level> levelSupplier,
          @Nullable IContentsListener listener, int x, int y) {
        return new EnergyInventorySlot(energyContainer, stack -> handler(stack) != null, listener, x, y);
    }

    public static EnergyInventorySlot drain(IEnergyContainer energyContainer, @Nullable IContentsListener listener, int x, int y) {
        return new EnergyInventorySlot(energyContainer, stack -> handler(stack) != null, listener, x, y);
    }

    public void fillContainerOrConvert() {
        // Only direct charging from the item's energy handler happens here; the conversion step
        // Mekanism performs is absent.
        fillContainerFromSlot();
    }

    public boolean fillContainerFromSlot() {
        IStrictEnergyHandler handler = handler(current);
        long needed = energyContainer.getNeeded();
        if (handler == null || needed <= 0) {
            return false;
        }
        long available = handler.extractEnergy(needed, Action.SIMULATE);
        long accepted = available - energyContainer.insert(available, Action.SIMULATE, AutomationType.INTERNAL);
        if (accepted <= 0) {
            return false;
        }
        long taken = handler.extractEnergy(accepted, Action.EXECUTE);
        energyContainer.insert(taken, Action.EXECUTE, AutomationType.INTERNAL);
        onContentsChanged();
        return true;
    }

    public void drainContainer() {
        IStrictEnergyHandler handler = handler(current);
        if (handler == null || energyContainer.isEmpty()) {
            return;
        }
        long available = energyContainer.extract(energyContainer.getEnergy(), Action.SIMULATE, AutomationType.INTERNAL);
        long accepted = available - handler.insertEnergy(available, Action.SIMULATE);
        if (accepted <= 0) {
            return;
        }
        long taken = energyContainer.extract(accepted, Action.EXECUTE, AutomationType.INTERNAL);
        handler.insertEnergy(taken, Action.EXECUTE);
        onContentsChanged();
    }
}

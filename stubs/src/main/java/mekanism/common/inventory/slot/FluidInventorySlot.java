// Stand-in for Mekanism: a slot that empties fluid containers (e.g. buckets) into a tank.
package mekanism.common.inventory.slot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.fluid.IExtendedFluidTank;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public class FluidInventorySlot extends BasicInventorySlot {
    public record FluidContainer(FluidStack contents, ItemStack emptied) {
    }

    /**
     * Only a water bucket is recognised in this stub, unlike Mekanism, which reads any item's
     * fluid handler capability.
     */
    private static final Map<Item, FluidContainer> CONTAINERS = new ConcurrentHashMap<>(
          Map.of(Items.WATER_BUCKET, new FluidContainer(new FluidStack(Fluids.WATER, 1000), new ItemStack(Items.BUCKET))));

    @Nullable
    public static FluidContainer getContainer(ItemStack stack) {
        return stack.isEmpty() ? null : CONTAINERS.get(stack.getItem());
    }

    private final IExtendedFluidTank fluidTank;

    protected FluidInventorySlot(IExtendedFluidTank fluidTank, @Nullable IContentsListener listener, int x, int y) {
        super(DEFAULT_LIMIT, NOT_EXTERNAL, ALWAYS, stack -> {
            FluidContainer container = getContainer(stack);
            return container != null && fluidTank.isFluidValid(container.contents());
        }, listener, x, y);
        this.fluidTank = fluidTank;
    }

    public static FluidInventorySlot fill(IExtendedFluidTank fluidTank, @Nullable IContentsListener listener, int x, int y) {
        return new FluidInventorySlot(fluidTank, listener, x, y);
    }

    public void fillTank(OutputInventorySlot outputSlot) {
        FluidContainer container = getContainer(current);
        if (container == null) {
            return;
        }
        FluidStack contents = container.contents();
        if (!fluidTank.insert(contents, Action.SIMULATE, AutomationType.INTERNAL).isEmpty()) {
            return;
        }
        ItemStack emptied = container.emptied();
        if (!emptied.isEmpty() && !outputSlot.insertItem(emptied, Action.SIMULATE, AutomationType.INTERNAL).isEmpty()) {
            return;
        }
        fluidTank.insert(contents, Action.EXECUTE, AutomationType.INTERNAL);
        if (!emptied.isEmpty()) {
            outputSlot.insertItem(emptied.copy(), Action.EXECUTE, AutomationType.INTERNAL);
        }
        shrinkStack(1, Action.EXECUTE);
    }
}

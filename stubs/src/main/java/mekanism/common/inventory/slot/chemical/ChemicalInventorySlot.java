// Stand-in for Mekanism: a slot that fills a tank from a chemical item, or fills the item from the tank.
package mekanism.common.inventory.slot.chemical;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.inventory.slot.BasicInventorySlot;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class ChemicalInventorySlot extends BasicInventorySlot {
    private final IChemicalTank chemicalTank;

    protected ChemicalInventorySlot(IChemicalTank chemicalTank, java.util.function.Predicate<ItemStack> validator,
          @Nullable IContentsListener listener, int x, int y) {
        super(DEFAULT_LIMIT, NOT_EXTERNAL, ALWAYS, validator, listener, x, y);
        this.chemicalTank = chemicalTank;
    }

    @Nullable
    static IChemicalHandler handler(ItemStack stack) {
        return stack.isEmpty() ? null : Capabilities.CHEMICAL.getCapability(stack);
    }

    public static ChemicalInventorySlot fill(IChemicalTank chemicalTank, @Nullable IContentsListener listener, int x, int y) {
        return new ChemicalInventorySlot(chemicalTank, stack -> {
            IChemicalHandler handler = handler(stack);
            if (handler == null) {
                return false;
            }
            for (int i = 0; i < handler.getChemicalTanks(); i++) {
                ChemicalStack inItem = handler.getChemicalInTank(i);
                if (!inItem.isEmpty() && chemicalTank.isValid(inItem)) {
                    return true;
                }
            }
            return false;
        }, listener, x, y);
    }

    public static ChemicalInventorySlot drain(IChemicalTank chemicalTank, @Nullable IContentsListener listener, int x, int y) {
        return new ChemicalInventorySlot(chemicalTank, stack -> handler(stack) != null, listener, x, y);
    }

    public void fillTank() {
        IChemicalHandler handler = handler(current);
        if (handler == null || chemicalTank.getNeeded() <= 0) {
            return;
        }
        for (int i = 0; i < handler.getChemicalTanks(); i++) {
            ChemicalStack inItem = handler.getChemicalInTank(i);
            if (inItem.isEmpty()) {
                continue;
            }
            ChemicalStack offered = handler.extractChemical(i, chemicalTank.getNeeded(), Action.SIMULATE);
            ChemicalStack remainder = chemicalTank.insert(offered, Action.SIMULATE, AutomationType.INTERNAL);
            long accepted = offered.getAmount() - remainder.getAmount();
            if (accepted > 0) {
                ChemicalStack taken = handler.extractChemical(i, accepted, Action.EXECUTE);
                chemicalTank.insert(taken, Action.EXECUTE, AutomationType.INTERNAL);
                onContentsChanged();
                return;
            }
        }
    }

    public void drainTank() {
        IChemicalHandler handler = handler(current);
        if (handler == null || chemicalTank.isEmpty()) {
            return;
        }
        ChemicalStack offered = chemicalTank.extract(chemicalTank.getStored(), Action.SIMULATE, AutomationType.INTERNAL);
        ChemicalStack remainder = handler.insertChemical(offered, Action.SIMULATE);
        long accepted = offered.getAmount() - remainder.getAmount();
        if (accepted > 0) {
            ChemicalStack taken = chemicalTank.extract(accepted, Action.EXECUTE, AutomationType.INTERNAL);
            handler.insertChemical(taken, Action.EXECUTE);
            onContentsChanged();
        }
    }
}

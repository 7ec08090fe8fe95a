// Stand-in for Mekanism: the supercritical phase shifter, turning polonium and energy into antimatter.
package mekanism.common.content.sps;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.common.capabilities.chemical.VariableCapacityChemicalTank;
import mekanism.common.capabilities.energy.VariableCapacityEnergyContainer;
import mekanism.common.config.MekanismConfig;
import mekanism.common.lib.multiblock.IValveHandler;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.registries.MekanismChemicals;
import mekanism.common.util.MekanismUtils;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SPSMultiblockData extends MultiblockData implements IValveHandler {
    private static final long INPUT_CAPACITY_PER_VOLUME = 2_000L;
    private static final long OUTPUT_CAPACITY_PER_VOLUME = 100L;
    private static final long ENERGY_CAPACITY = 10_000_000_000L;

    public final IChemicalTank inputTank;
    public final IChemicalTank outputTank;
    public final VariableCapacityEnergyContainer energyContainer;

    private long inputProcessed;
    private long lastProcessed;

    public SPSMultiblockData(BlockEntity tile) {
        super(tile);
        chemicalTanks.add(inputTank = VariableCapacityChemicalTank.input(this, () -> INPUT_CAPACITY_PER_VOLUME * Math.max(1, getVolume()),
              stack -> stack.is(MekanismChemicals.POLONIUM), ChemicalAttributeValidator.ALWAYS_ALLOW, createSaveAndComparator()));
        chemicalTanks.add(outputTank = VariableCapacityChemicalTank.output(this, () -> OUTPUT_CAPACITY_PER_VOLUME * Math.max(1, getVolume()),
              stack -> stack.is(MekanismChemicals.ANTIMATTER), this));
        energyContainers.add(energyContainer = VariableCapacityEnergyContainer.input(() -> ENERGY_CAPACITY, this));
    }

    @Override
    public boolean tick(Level world) {
        boolean needsPacket = super.tick(world);
        int inputPerAntimatter = MekanismConfig.general.spsInputPerAntimatter.get();
        long energyPerInput = MekanismConfig.general.spsEnergyPerInput.get();
        long toProcess = inputTank.getStored();
        if (energyPerInput > 0) {
            toProcess = Math.min(toProcess, energyContainer.getEnergy() / energyPerInput);
        }
        toProcess = Math.min(toProcess, Math.max(0, outputTank.getNeeded() * inputPerAntimatter - inputProcessed));
        lastProcessed = 0;
        if (toProcess > 0) {
            energyContainer.extract(toProcess * Math.max(0, energyPerInput), Action.EXECUTE, AutomationType.INTERNAL);
            inputTank.extract(toProcess, Action.EXECUTE, AutomationType.INTERNAL);
            process(toProcess);
            lastProcessed = toProcess;
        }
        return needsPacket;
    }

    private void process(long operations) {
        inputProcessed += operations;
        int inputPerAntimatter = MekanismConfig.general.spsInputPerAntimatter.get();
        if (inputPerAntimatter > 0 && inputProcessed >= inputPerAntimatter) {
            long antimatter = inputProcessed / inputPerAntimatter;
            outputTank.insert(MekanismChemicals.ANTIMATTER.asStack(antimatter), Action.EXECUTE, AutomationType.INTERNAL);
            inputProcessed -= antimatter * inputPerAntimatter;
        }
    }

    @Override
    protected int getMultiblockRedstoneLevel() {
        return MekanismUtils.redstoneLevelFromContents(outputTank.getStored(), outputTank.getCapacity());
    }
}

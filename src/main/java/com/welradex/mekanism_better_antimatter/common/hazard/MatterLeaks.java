package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import java.util.List;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Routes a chemical that leaked into the world to its hazard behaviour. */
public final class MatterLeaks {

    private MatterLeaks() {
    }

    /** Whether the given chemical is hazardous when it would otherwise be lost into the world. */
    public static boolean leaks(ChemicalStack stack) {
        // Empty stacks never count as hazardous, and only these four chemicals do.
        return !stack.isEmpty() && (stack.is(ChemicalRegistry.EXOTIC_MATTER) ||
                                    stack.is(ChemicalRegistry.IMPURE_EXOTIC_MATTER) ||
                                    stack.is(ChemicalRegistry.RAW_DATA) ||
                                    stack.is(ChemicalRegistry.ACTIVE_STRANGE_MATTER));
    }

    /** Applies the hazard for {@code stack} at {@code pos}. */
    public static void leak(Level level, BlockPos pos, ChemicalStack stack) {
        // Hazards apply only on the server. Client-side calls and empty stacks do nothing.
        if (level.isClientSide() || !(level instanceof ServerLevel serverLevel) || stack.isEmpty()) {
            return;
        }
        if (stack.is(ChemicalRegistry.EXOTIC_MATTER)) {
            ExoticHazard.leak(serverLevel, pos, stack);
        } else if (stack.is(ChemicalRegistry.IMPURE_EXOTIC_MATTER)) {
            // Impure matter only contaminates, scaled by the config strength. For example, 1000 at
            // strength 0.25 contaminates with 250.
            ExoticHazard.contaminate(serverLevel, pos, stack.getAmount() * Config.IMPURE_EXOTIC_STRENGTH.get());
        } else if (stack.is(ChemicalRegistry.RAW_DATA)) {
            RawDataLeak.leak(serverLevel, pos, stack.getAmount());
        } else if (stack.is(ChemicalRegistry.ACTIVE_STRANGE_MATTER)) {
            StrangeMatterLeak.leak(serverLevel, pos, stack.getAmount());
        }
    }

    /** Applies the hazard for the contents of every given tank at {@code pos}. */
    public static void leak(Level level, BlockPos pos, List<IChemicalTank> tanks) {
        // Each tank is handled separately, and the tanks are not drained here.
        for (IChemicalTank tank : tanks) {
            leak(level, pos, tank.getStack());
        }
    }
}

// Stand-in for Mekanism: looks up the energy handler of one block side each time it is asked.
package mekanism.common.integration.energy;

import mekanism.api.energy.IStrictEnergyHandler;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;

import org.jetbrains.annotations.Nullable;

public final class BlockEnergyCapabilityCache {
    private final ServerLevel level;
    private final BlockPos pos;
    @Nullable
    private final Direction side;

    private BlockEnergyCapabilityCache(ServerLevel level, BlockPos pos, @Nullable Direction side) {
        this.level = level;
        this.pos = pos.immutable();
        this.side = side;
    }

    public static BlockEnergyCapabilityCache create(ServerLevel level, BlockPos pos, @Nullable Direction side) {
        return new BlockEnergyCapabilityCache(level, pos, side);
    }

    @Nullable
    public IStrictEnergyHandler getCapability() {
        // Each call queries the level anew, unlike Mekanism, which keeps a NeoForge capability
        // cache until invalidated.
        return Capabilities.ENERGY.getCapability(level, pos, side);
    }
}

// Stand-in for Mekanism: a player using the gauge dropper on one of a machine's chemical tanks.
package mekanism.common.network.to_server;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.radiation.IRadiationManager;
import mekanism.common.registries.MekanismItems;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.WorldUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record PacketDropperUse(BlockPos pos, DropperAction action, int tankId) {
    public static final long DROPPER_TRANSFER = 250;

    public enum DropperAction {
        DUMP,
        DRAIN
    }

    public void handle(ServerPlayer player) {
        ItemStack stack = player.getMainHandItem();
        Level level = player.level();
        if (stack.isEmpty() || stack.getItem() != MekanismItems.GAUGE_DROPPER.get()) {
            return;
        }
        TileEntityMekanism tile = WorldUtils.getTileEntity(TileEntityMekanism.class, level, pos);
        if (tile == null) {
            return;
        }
        List<IChemicalTank> tanks = tile.getChemicalTanks(null);
        if (tankId >= 0 && tankId < tanks.size()) {
            handleChemicalTank(player, stack, tanks.get(tankId), level, pos);
        }
    }

    private void handleChemicalTank(ServerPlayer player, ItemStack stack, IChemicalTank tank, Level level, BlockPos pos) {
        if (action == DropperAction.DUMP) {
            if (!tank.isEmpty()) {
                IRadiationManager.INSTANCE.dumpRadiation(level, pos, tank.getStack());
                tank.setEmpty();
            }
        } else {
            // The amount extracted is discarded, and the dropper in hand never receives it, unlike
            // Mekanism's handler, which moves the drained chemical into the gauge dropper.
            tank.extract(DROPPER_TRANSFER, Action.EXECUTE, AutomationType.MANUAL);
        }
    }
}

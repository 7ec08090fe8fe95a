package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry;

import mekanism.common.content.network.ChemicalNetwork;
import mekanism.common.content.network.transmitter.PressurizedTube;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;

import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Tests whether a pressurized chemical network is closed in by containment
 * lining, and drops the lining item when a lined tube is broken. Lining is a
 * per-tube data attachment applied with the containment lining item.
 */
@EventBusSubscriber(modid = "mekanism_better_antimatter")
public final class ContainmentLining {

    /**
     * Not instantiable; the class only hosts static checks and the break handler.
     */
    private ContainmentLining() {
    }

    /** Whether a single pressurized tube tile has been lined. */
    public static boolean isLined(BlockEntity tile) {
        // hasData is checked first so that reading an unlined tube does not attach a default value
        // to it. Boolean.TRUE.equals treats a null value as unlined.
        return tile instanceof TileEntityPressurizedTube
               && tile.hasData(AttachmentTypeRegistry.CONTAINMENT_LINED)
               && Boolean.TRUE.equals(tile.getData(AttachmentTypeRegistry.CONTAINMENT_LINED));
    }

    /** Whether the tile behind a pressurized tube has been lined. */
    public static boolean isLined(PressurizedTube tube) {
        return isLined(tube.getTransmitterTile());
    }

    /**
     * Whether an entire pressurized network is contained: the triggering tube
     * and every tube in the network must be lined.
     */
    public static boolean isContained(ChemicalNetwork network, PressurizedTube trigger) {
        // The trigger is checked apart from the network, so a network with no transmitters still
        // counts as contained only when the trigger itself is lined.
        return isLined(trigger.getTransmitterTile())
               && network.getTransmitters().stream().map(PressurizedTube::getTransmitterTile).allMatch(ContainmentLining::isLined);
    }

    /** Breaking a lined tube outside creative mode also drops its lining. */
    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        // Drops happen only on the server, and never for creative players or for break events
        // whose level is not a full Level.
        if (!(event.getLevel() instanceof Level level) || level.isClientSide || event.getPlayer().isCreative()) {
            return;
        }
        // BreakEvent fires before the block is removed, so the tile and its lining attachment can
        // still be read here.
        BlockEntity tile = level.getBlockEntity(event.getPos());
        if (tile != null && isLined(tile)) {
            // One lining item drops at the centre of the broken block, offset +0.5 on each axis.
            Containers.dropItemStack(
                  level,
                  event.getPos().getX() + 0.5,
                  event.getPos().getY() + 0.5,
                  event.getPos().getZ() + 0.5,
                  ItemRegistry.CONTAINMENT_LINING.asItem().getDefaultInstance()
            );
        }
    }
}

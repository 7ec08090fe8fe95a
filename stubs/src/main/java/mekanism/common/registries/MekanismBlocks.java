// Stand-in for Mekanism: the Mekanism blocks the stand-in host has (namespace "mekanism").
package mekanism.common.registries;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.block.transmitter.BlockSmallTransmitter;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.registration.impl.BlockDeferredRegister;
import mekanism.common.registration.impl.BlockRegistryObject;
import mekanism.common.resource.BlockResourceInfo;
import mekanism.common.tile.machine.TileEntityChemicalCrystallizer;
import mekanism.common.tile.multiblock.TileEntitySPSCasing;
import mekanism.common.tile.multiblock.TileEntitySPSPort;

import net.minecraft.world.item.BlockItem;

/**
 * This stub registers only four blocks, whereas Mekanism registers many more, so any other
 * mekanism block id has no entry here.
 */
public final class MekanismBlocks {
    private MekanismBlocks() {
    }

    public static final BlockDeferredRegister BLOCKS = new BlockDeferredRegister("mekanism");

    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileEntitySPSCasing, BlockTypeTile<TileEntitySPSCasing>>, BlockItem> SPS_CASING =
          BLOCKS.register("sps_casing", () -> new BlockTile.BlockTileModel<>(MekanismBlockTypes.SPS_CASING,
                p -> p.mapColor(BlockResourceInfo.STEEL.getMapColor())), BlockItem::new);

    public static final BlockRegistryObject<BlockTile.BlockTileModel<TileEntitySPSPort, BlockTypeTile<TileEntitySPSPort>>, BlockItem> SPS_PORT =
          BLOCKS.register("sps_port", () -> new BlockTile.BlockTileModel<>(MekanismBlockTypes.SPS_PORT,
                p -> p.mapColor(BlockResourceInfo.STEEL.getMapColor())), BlockItem::new);

    public static final BlockRegistryObject<BlockTile<TileEntityChemicalCrystallizer, BlockTypeTile<TileEntityChemicalCrystallizer>>, BlockItem> CHEMICAL_CRYSTALLIZER =
          BLOCKS.register("chemical_crystallizer", () -> new BlockTile<>(MekanismBlockTypes.CHEMICAL_CRYSTALLIZER, p -> p), BlockItem::new);

    public static final BlockRegistryObject<BlockSmallTransmitter, BlockItem> BASIC_PRESSURIZED_TUBE =
          BLOCKS.register("basic_pressurized_tube", () -> new BlockSmallTransmitter(MekanismTileEntityTypes.PRESSURIZED_TUBE), BlockItem::new);

    public static final long BASIC_TUBE_CAPACITY = 4_000L;
}

// Stand-in for Mekanism: the block entity types of the Mekanism blocks the stand-in host has.
package mekanism.common.registries;

import mekanism.common.registration.impl.TileEntityTypeDeferredRegister;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.machine.TileEntityChemicalCrystallizer;
import mekanism.common.tile.multiblock.TileEntitySPSCasing;
import mekanism.common.tile.multiblock.TileEntitySPSPort;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;

public final class MekanismTileEntityTypes {
    private MekanismTileEntityTypes() {
    }

    public static final TileEntityTypeDeferredRegister TILE_ENTITY_TYPES = new TileEntityTypeDeferredRegister("mekanism");

    /**
     * In this stub these three types get only a server ticker, so TileEntityMekanism.tickClient
     * never runs for them; Mekanism registers a client ticker for its machine block entities as
     * well.
     */
    public static final TileEntityTypeRegistryObject<TileEntitySPSCasing> SPS_CASING = TILE_ENTITY_TYPES
          .<TileEntitySPSCasing>mekBuilder(MekanismBlocks.SPS_CASING, (pos, state) -> new TileEntitySPSCasing(MekanismBlocks.SPS_CASING, pos, state))
          .serverTicker(TileEntityMekanism::tickServer)
          .build();

    public static final TileEntityTypeRegistryObject<TileEntitySPSPort> SPS_PORT = TILE_ENTITY_TYPES
          .<TileEntitySPSPort>mekBuilder(MekanismBlocks.SPS_PORT, (pos, state) -> new TileEntitySPSPort(MekanismBlocks.SPS_PORT, pos, state))
          .serverTicker(TileEntityMekanism::tickServer)
          .build();

    public static final TileEntityTypeRegistryObject<TileEntityChemicalCrystallizer> CHEMICAL_CRYSTALLIZER = TILE_ENTITY_TYPES
          .<TileEntityChemicalCrystallizer>mekBuilder(MekanismBlocks.CHEMICAL_CRYSTALLIZER,
                (pos, state) -> new TileEntityChemicalCrystallizer(MekanismBlocks.CHEMICAL_CRYSTALLIZER, pos, state))
          .serverTicker(TileEntityMekanism::tickServer)
          .build();

    public static final TileEntityTypeRegistryObject<TileEntityPressurizedTube> PRESSURIZED_TUBE = TILE_ENTITY_TYPES
          .<TileEntityPressurizedTube>mekBuilder(MekanismBlocks.BASIC_PRESSURIZED_TUBE,
                (pos, state) -> new TileEntityPressurizedTube(MekanismBlocks.BASIC_PRESSURIZED_TUBE, pos, state, MekanismBlocks.BASIC_TUBE_CAPACITY))
          .build();
}

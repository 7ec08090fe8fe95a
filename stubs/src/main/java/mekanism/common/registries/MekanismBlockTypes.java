// Stand-in for Mekanism: the block types of the Mekanism blocks the stand-in host has.
package mekanism.common.registries;

import mekanism.common.MekanismLang;
import mekanism.common.block.attribute.Attributes;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.tile.machine.TileEntityChemicalCrystallizer;
import mekanism.common.tile.multiblock.TileEntitySPSCasing;
import mekanism.common.tile.multiblock.TileEntitySPSPort;

/**
 * This stub defines only three block types, whereas Mekanism defines many more, one for each of
 * its tile blocks.
 */
public final class MekanismBlockTypes {
    private MekanismBlockTypes() {
    }

    public static final BlockTypeTile<TileEntitySPSCasing> SPS_CASING = BlockTypeTile.BlockTileBuilder
          .createBlock(() -> MekanismTileEntityTypes.SPS_CASING, MekanismLang.DESCRIPTION_SPS_CASING)
          .with(Attributes.INVENTORY, Attributes.COMPARATOR)
          .externalMultiblock()
          .build();

    public static final BlockTypeTile<TileEntitySPSPort> SPS_PORT = BlockTypeTile.BlockTileBuilder
          .createBlock(() -> MekanismTileEntityTypes.SPS_PORT, MekanismLang.DESCRIPTION_SPS_PORT)
          .with(Attributes.INVENTORY, Attributes.COMPARATOR, Attributes.ACTIVE)
          .externalMultiblock()
          .build();

    public static final BlockTypeTile<TileEntityChemicalCrystallizer> CHEMICAL_CRYSTALLIZER = BlockTypeTile.BlockTileBuilder
          .createBlock(() -> MekanismTileEntityTypes.CHEMICAL_CRYSTALLIZER, MekanismLang.DESCRIPTION_CHEMICAL_CRYSTALLIZER)
          .with(Attributes.REDSTONE)
          .build();
}

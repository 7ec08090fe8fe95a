// Stand-in for Mekanism: Mekanism's mod-wide constants and the registration of its own content.
package mekanism.common;

import mekanism.common.registries.MekanismArmorMaterials;
import mekanism.common.registries.MekanismBlocks;
import mekanism.common.registries.MekanismChemicals;
import mekanism.common.registries.MekanismItems;
import mekanism.common.registries.MekanismTileEntityTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public final class Mekanism {
    public static final String MODID = "mekanism";

    private Mekanism() {
    }

    public static void registerContent(IEventBus modEventBus) {
        MekanismChemicals.CHEMICALS.register(modEventBus);
        MekanismBlocks.BLOCKS.register(modEventBus);
        MekanismItems.ITEMS.register(modEventBus);
        MekanismTileEntityTypes.TILE_ENTITY_TYPES.register(modEventBus);
        MekanismArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
    }
}

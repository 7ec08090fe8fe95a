// Stand-in for Mekanism: the capabilities Mekanism defines for blocks and items.
package mekanism.common.capabilities;

import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.energy.IStrictEnergyHandler;
import mekanism.api.radiation.capability.IRadiationShielding;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import org.jetbrains.annotations.Nullable;

public final class Capabilities {
    public static final MultiTypeCapability<IChemicalHandler> CHEMICAL = new MultiTypeCapability<>(rl("chemical_handler"), IChemicalHandler.class);
    public static final MultiTypeCapability<IStrictEnergyHandler> ENERGY = new MultiTypeCapability<>(rl("energy_handler"), IStrictEnergyHandler.class);
    public static final ItemCapability<IRadiationShielding, @Nullable Void> RADIATION_SHIELDING =
          ItemCapability.createVoid(rl("radiation_shielding"), IRadiationShielding.class);

    private Capabilities() {
    }

    private static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("mekanism", path);
    }

    public static final class MultiTypeCapability<HANDLER> {
        private final BlockCapability<HANDLER, @Nullable Direction> block;
        private final ItemCapability<HANDLER, @Nullable Void> item;

        public MultiTypeCapability(ResourceLocation name, Class<HANDLER> handlerClass) {
            this.block = BlockCapability.createSided(name, handlerClass);
            this.item = ItemCapability.createVoid(name, handlerClass);
        }

        public BlockCapability<HANDLER, @Nullable Direction> block() {
            return block;
        }

        public ItemCapability<HANDLER, @Nullable Void> item() {
            return item;
        }

        @Nullable
        public HANDLER getCapability(ItemStack stack) {
            return item.getCapability(stack, null);
        }

        @Nullable
        public HANDLER getCapability(Level level, BlockPos pos, @Nullable Direction side) {
            return block.getCapability(level, pos, null, null, side);
        }
    }
}

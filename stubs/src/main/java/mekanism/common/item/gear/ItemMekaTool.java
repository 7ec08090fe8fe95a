// Stand-in for Mekanism: the Meka-Tool, modular gear that modules are installed into; it carries energy.
package mekanism.common.item.gear;

import mekanism.api.functions.ConstantPredicates;
import mekanism.common.attachments.component.ItemModules;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.attachments.containers.energy.EnergyContainersBuilder;
import mekanism.common.item.ICapabilityAware;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class ItemMekaTool extends Item implements ICapabilityAware {
    public static final long BASE_ENERGY = 16_000_000L;
    public static final long ENERGY_RATE = 800_000L;

    public ItemMekaTool(Item.Properties properties) {
        super(properties.rarity(Rarity.EPIC).stacksTo(1));
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (!level.isClientSide() && entity instanceof Player player) {
            ItemModules.HELPER.tickServer(stack, player);
        }
    }

    @Override
    public void attachCapabilities(RegisterCapabilitiesEvent event) {
        // Capacity and charge rate are fixed constants in this stub. In Mekanism, they come from
        // its gear config, and the capacity grows with installed energy unit modules.
        ContainerType.ENERGY.addItem(this, EnergyContainersBuilder.builder()
              .addBasic(ConstantPredicates.alwaysTrue(), ConstantPredicates.alwaysTrue(), () -> ENERGY_RATE, () -> BASE_ENERGY).build());
        ContainerType.ENERGY.registerItemCapability(event, this);
    }
}

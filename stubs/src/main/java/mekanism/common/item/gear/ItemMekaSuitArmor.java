// Stand-in for Mekanism: a MekaSuit armour piece; modules go into it and it carries energy and chemical tanks.
package mekanism.common.item.gear;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mekanism.api.functions.ConstantPredicates;
import mekanism.common.attachments.component.ItemModules;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.attachments.containers.energy.EnergyContainersBuilder;
import mekanism.common.capabilities.chemical.item.ChemicalTankSpec;
import mekanism.common.item.ICapabilityAware;
import mekanism.common.registries.MekanismArmorMaterials;
import mekanism.common.registries.MekanismChemicals;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class ItemMekaSuitArmor extends ArmorItem implements ICapabilityAware {
    public static final long JETPACK_HYDROGEN_CAPACITY = 24_000L;
    public static final long JETPACK_HYDROGEN_RATE = 256L;
    public static final long BASE_ENERGY = 16_000_000L;
    public static final long ENERGY_RATE = 800_000L;

    private final List<ChemicalTankSpec> chemicalTankSpecs = new ArrayList<>();

    public ItemMekaSuitArmor(ArmorItem.Type armorType, Item.Properties properties) {
        super(MekanismArmorMaterials.MEKASUIT, armorType, properties.rarity(Rarity.EPIC).stacksTo(1));
        if (armorType == ArmorItem.Type.CHESTPLATE) {
            // The hydrogen tank's fill rate and capacity are fixed constants in this stub, and the
            // capacity does not depend on installed modules. In Mekanism, both values come from
            // its gear config.
            chemicalTankSpecs.add(ChemicalTankSpec.createFillOnly(() -> JETPACK_HYDROGEN_RATE, stack -> JETPACK_HYDROGEN_CAPACITY,
                  chemical -> chemical.is(MekanismChemicals.HYDROGEN), stack -> true));
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (!level.isClientSide() && entity instanceof Player player && player.getItemBySlot(getEquipmentSlot()) == stack) {
            ItemModules.HELPER.tickServer(stack, player);
        }
    }

    @Override
    public void attachCapabilities(RegisterCapabilitiesEvent event) {
        // Energy capacity and charge rate are fixed constants in this stub. In Mekanism, they come
        // from its gear config, and the capacity grows with the energy unit modules installed.
        ContainerType.ENERGY.addItem(this, EnergyContainersBuilder.builder()
              .addBasic(ConstantPredicates.alwaysTrue(), ConstantPredicates.alwaysTrue(), () -> ENERGY_RATE, () -> BASE_ENERGY).build());
        ContainerType.ENERGY.registerItemCapability(event, this);
        if (!chemicalTankSpecs.isEmpty()) {
            ContainerType.CHEMICAL.addItem(this, ChemicalTankSpec.factory(chemicalTankSpecs));
            ContainerType.CHEMICAL.registerItemCapability(event, this);
        }
    }
}

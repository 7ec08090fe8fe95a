/*
 * Declares the mod's items on one Mekanism item register and builds the creative tab that lists
 * them. Plain items, items with their own classes, two sets of four hazmat armour pieces made
 * through the hazmat helper, and module items pointing at ModuleRegistry entries are all created
 * here. The antimatter cell also gets an attached energy container whose limits come from Config.
 * The tab is held in its own register inside ModItemTab and fills itself at display time from both
 * this register and BlockRegistry.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.block.StrangeMatterBlock;
import com.welradex.mekanism_better_antimatter.common.item.AntimatterCatalystItem;
import com.welradex.mekanism_better_antimatter.common.item.AntimatterCellItem;
import com.welradex.mekanism_better_antimatter.common.item.ContainmentLiningItem;
import com.welradex.mekanism_better_antimatter.common.item.ExoticDosimeterItem;
import com.welradex.mekanism_better_antimatter.common.item.ExoticGeigerCounterItem;
import com.welradex.mekanism_better_antimatter.common.item.ExoticHazmatArmorItem;
import com.welradex.mekanism_better_antimatter.common.item.SPSFocusingCoilItem;
import com.welradex.mekanism_better_antimatter.common.item.SPSUpgradeItem;
import com.welradex.mekanism_better_antimatter.common.item.StrangeAccelerantItem;

import java.util.List;

import mekanism.api.functions.ConstantPredicates;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.attachments.containers.energy.EnergyContainersBuilder;
import mekanism.common.block.BlockBounding;
import mekanism.common.item.ItemModule;
import mekanism.common.registration.impl.ItemDeferredRegister;
import mekanism.common.registration.impl.ItemRegistryObject;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemRegistry {
  public static final ItemDeferredRegister ITEMS = new ItemDeferredRegister("mekanism_better_antimatter");

  public static final ItemRegistryObject<AntimatterCatalystItem> ANTIMATTER_CATALYST =
      ITEMS.registerItem("antimatter_catalyst", AntimatterCatalystItem::new);
  public static final ItemRegistryObject<SPSFocusingCoilItem> SPS_FOCUSING_COIL =
      ITEMS.registerItem("sps_focusing_coil", SPSFocusingCoilItem::new);
  /**
   * The cell's energy container accepts insertion and extraction unconditionally, since both
   * predicates are always true. Transfer rate and capacity are suppliers that read Config each
   * time they are called rather than values captured here, so the config need not be loaded when
   * this class initialises.
   */
  public static final ItemRegistryObject<AntimatterCellItem> ANTIMATTER_CELL =
      ITEMS.registerItem("antimatter_cell", AntimatterCellItem::new)
          .addAttachedContainerCapabilities(ContainerType.ENERGY, () -> EnergyContainersBuilder.builder()
              .addBasic(ConstantPredicates.alwaysTrue(), ConstantPredicates.alwaysTrue(),
                  () -> Config.CELL_TRANSFER_RATE.get().longValue(),
                  () -> Config.CELL_CAPACITY.get().longValue()
              ).build());
  /**
   * The two upgrade items share SPSUpgradeItem and differ only in the integer passed as its first
   * argument: 1 here and 2 for the resonator.
   */
  public static final ItemRegistryObject<SPSUpgradeItem> EXOTIC_FOCUSING_MATRIX = ITEMS.registerItem("exotic_focusing_matrix", p -> new SPSUpgradeItem(1, p));
  public static final ItemRegistryObject<SPSUpgradeItem> STRANGE_RESONATOR = ITEMS.registerItem("strange_resonator", p -> new SPSUpgradeItem(2, p));
  /**
   * These four get a base Item with no class of their own, and the only property customised here
   * is the rarity.
   */
  public static final ItemRegistryObject<Item> EXOTIC_MATTER_CRYSTAL = ITEMS.register("exotic_matter_crystal", Rarity.EPIC);
  public static final ItemRegistryObject<Item> EXOTIC_ALLOY = ITEMS.register("exotic_alloy", Rarity.EPIC);
  public static final ItemRegistryObject<Item> STRANGE_MATTER_SHARD = ITEMS.register("strange_matter_shard", Rarity.RARE);
  public static final ItemRegistryObject<Item> STRANGE_MATTER_POWDER = ITEMS.register("strange_matter_powder", Rarity.RARE);
  public static final ItemRegistryObject<StrangeAccelerantItem> STRANGE_ACCELERANT = ITEMS.registerItem("strange_accelerant", StrangeAccelerantItem::new);
  public static final ItemRegistryObject<ContainmentLiningItem> CONTAINMENT_LINING =
      ITEMS.registerItem("containment_lining", ContainmentLiningItem::new);
  public static final ItemRegistryObject<ExoticGeigerCounterItem> EXOTIC_GEIGER_COUNTER = ITEMS.registerItem("exotic_geiger_counter", ExoticGeigerCounterItem::new);
  public static final ItemRegistryObject<ExoticDosimeterItem> EXOTIC_DOSIMETER = ITEMS.registerItem("exotic_dosimeter", ExoticDosimeterItem::new);

  public static final ItemRegistryObject<ExoticHazmatArmorItem> EXOTIC_HAZMAT_MASK = hazmat("exotic_hazmat_mask", ArmorItem.Type.HELMET, false);
  public static final ItemRegistryObject<ExoticHazmatArmorItem> EXOTIC_HAZMAT_GOWN = hazmat("exotic_hazmat_gown", ArmorItem.Type.CHESTPLATE, false);
  public static final ItemRegistryObject<ExoticHazmatArmorItem> EXOTIC_HAZMAT_PANTS = hazmat("exotic_hazmat_pants", ArmorItem.Type.LEGGINGS, false);
  public static final ItemRegistryObject<ExoticHazmatArmorItem> EXOTIC_HAZMAT_BOOTS = hazmat("exotic_hazmat_boots", ArmorItem.Type.BOOTS, false);
  /**
   * The grouped lists keep slot order mask, gown, pants, boots, so iterating them walks the set
   * from head to feet.
   */
  public static final List<ItemRegistryObject<ExoticHazmatArmorItem>> EXOTIC_HAZMAT = List.of(
      EXOTIC_HAZMAT_MASK, EXOTIC_HAZMAT_GOWN, EXOTIC_HAZMAT_PANTS, EXOTIC_HAZMAT_BOOTS);
  public static final ItemRegistryObject<ExoticHazmatArmorItem> COMPOSITE_HAZMAT_MASK = hazmat("composite_hazmat_mask", ArmorItem.Type.HELMET, true);
  public static final ItemRegistryObject<ExoticHazmatArmorItem> COMPOSITE_HAZMAT_GOWN = hazmat("composite_hazmat_gown", ArmorItem.Type.CHESTPLATE, true);
  public static final ItemRegistryObject<ExoticHazmatArmorItem> COMPOSITE_HAZMAT_PANTS = hazmat("composite_hazmat_pants", ArmorItem.Type.LEGGINGS, true);
  public static final ItemRegistryObject<ExoticHazmatArmorItem> COMPOSITE_HAZMAT_BOOTS = hazmat("composite_hazmat_boots", ArmorItem.Type.BOOTS, true);
  public static final List<ItemRegistryObject<ExoticHazmatArmorItem>> COMPOSITE_HAZMAT = List.of(
      COMPOSITE_HAZMAT_MASK, COMPOSITE_HAZMAT_GOWN, COMPOSITE_HAZMAT_PANTS, COMPOSITE_HAZMAT_BOOTS);

  /**
   * Module items are created from ModuleRegistry fields, while ModuleRegistry refers back to these
   * items only through suppliers. That indirection lets either class initialise first without
   * reading a still-null field of the other.
   */
  public static final ItemRegistryObject<ItemModule> MODULE_EXOTIC_SHIELDING =
      ITEMS.registerModule(ModuleRegistry.EXOTIC_SHIELDING_UNIT, Rarity.EPIC);
  public static final ItemRegistryObject<ItemModule> MODULE_EXOTIC_GEIGER =
      ITEMS.registerModule(ModuleRegistry.EXOTIC_GEIGER_UNIT, Rarity.EPIC);
  public static final ItemRegistryObject<ItemModule> MODULE_EXOTIC_DOSIMETER =
      ITEMS.registerModule(ModuleRegistry.EXOTIC_DOSIMETER_UNIT, Rarity.EPIC);

  /**
   * The composite flag does two things: it picks COMPOSITE_HAZMAT over EXOTIC_HAZMAT as the armour
   * material, and it is also handed to the item itself. For example,
   * hazmat("composite_hazmat_mask", HELMET, true) yields a helmet on the composite material with
   * composite set. Being declared below the fields that call it is fine, because it is static and
   * runs as each field initialises.
   */
  private static ItemRegistryObject<ExoticHazmatArmorItem> hazmat(String name, ArmorItem.Type armorType, boolean composite) {
    return ITEMS.registerItem(name, p ->
        new ExoticHazmatArmorItem(composite ? ArmorMaterialRegistry.COMPOSITE_HAZMAT : ArmorMaterialRegistry.EXOTIC_HAZMAT, armorType, composite, p));
  }

  public static final ItemRegistryObject<ItemModule> MODULE_ANTIMATTER_REACTOR =
      ITEMS.registerModule(ModuleRegistry.ANTIMATTER_REACTOR_UNIT, Rarity.EPIC);
  public static final ItemRegistryObject<ItemModule> MODULE_ANTIMATTER_CELL =
      ITEMS.registerModule(ModuleRegistry.ANTIMATTER_CELL_UNIT, Rarity.EPIC);

  /**
   * The tab sits in its own DeferredRegister of CreativeModeTab, separate from ITEMS, so that
   * register has to be registered on its own for the tab to exist.
   */
  public static class ModItemTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mekanism_better_antimatter");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = CREATIVE_MODE_TABS.register(
        "main",
        () -> CreativeModeTab.builder()
            .icon(() -> BlockRegistry.ANNIHILATION_CHAMBER.getItemHolder().get().getDefaultInstance())
            .title(Component.translatable("item_group.mekanism_better_antimatter"))
            .displayItems((parameters, output) -> {
              // Entries of this register go in first, in registration order, followed by the
              // blocks from BlockRegistry in that register's order.
              ITEMS.getEntries().forEach(i -> output.accept(i.get()));
              // Bounding blocks and strange matter get no tab entry
              for (var holder : BlockRegistry.BLOCKS.getPrimaryEntries()) {
                // Filtering is on the block's type with instanceof, so subclasses of BlockBounding
                // or StrangeMatterBlock are left out as well. Each remaining block enters the tab
                // as an ItemStack made from the block.
                Block b = holder.value();
                if (!(b instanceof BlockBounding) && !(b instanceof StrangeMatterBlock))
                  output.accept(new ItemStack(b));
              }
            })
            .build());
  }
}

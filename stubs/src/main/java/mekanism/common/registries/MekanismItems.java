// Stand-in for Mekanism: the Mekanism items the add-on and the stand-in host use (namespace "mekanism").
package mekanism.common.registries;

import mekanism.common.item.gear.ItemMekaSuitArmor;
import mekanism.common.item.gear.ItemMekaTool;
import mekanism.common.registration.impl.ItemDeferredRegister;
import mekanism.common.registration.impl.ItemRegistryObject;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * This stub registers only these eight items, whereas Mekanism registers many more, so any other
 * mekanism item id has no entry here.
 */
public final class MekanismItems {
    private MekanismItems() {
    }

    public static final ItemDeferredRegister ITEMS = new ItemDeferredRegister("mekanism");

    public static final ItemRegistryObject<Item> ANTIMATTER_PELLET = ITEMS.register("pellet_antimatter", Rarity.EPIC);
    public static final ItemRegistryObject<Item> POLONIUM_PELLET = ITEMS.register("pellet_polonium", Rarity.RARE);
    public static final ItemRegistryObject<Item> GAUGE_DROPPER = ITEMS.registerItem("gauge_dropper", p -> new Item(p.stacksTo(1)));
    public static final ItemRegistryObject<ItemMekaSuitArmor> MEKASUIT_HELMET = ITEMS.registerItem("mekasuit_helmet", p -> new ItemMekaSuitArmor(ArmorItem.Type.HELMET, p));
    public static final ItemRegistryObject<ItemMekaSuitArmor> MEKASUIT_BODYARMOR = ITEMS.registerItem("mekasuit_bodyarmor", p -> new ItemMekaSuitArmor(ArmorItem.Type.CHESTPLATE, p));
    public static final ItemRegistryObject<ItemMekaSuitArmor> MEKASUIT_PANTS = ITEMS.registerItem("mekasuit_pants", p -> new ItemMekaSuitArmor(ArmorItem.Type.LEGGINGS, p));
    public static final ItemRegistryObject<ItemMekaSuitArmor> MEKASUIT_BOOTS = ITEMS.registerItem("mekasuit_boots", p -> new ItemMekaSuitArmor(ArmorItem.Type.BOOTS, p));
    public static final ItemRegistryObject<ItemMekaTool> MEKA_TOOL = ITEMS.registerItem("meka_tool", ItemMekaTool::new);
}

// Stand-in for Mekanism: Mekanism's armour materials (namespace "mekanism").
package mekanism.common.registries;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MekanismArmorMaterials {
    private MekanismArmorMaterials() {
    }

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, "mekanism");

    public static final Holder<ArmorMaterial> MEKASUIT = ARMOR_MATERIALS.register("mekasuit", () -> new ArmorMaterial(
          Map.of(ArmorItem.Type.BOOTS, 2, ArmorItem.Type.LEGGINGS, 5, ArmorItem.Type.CHESTPLATE, 6, ArmorItem.Type.HELMET, 2),
          0, SoundEvents.ARMOR_EQUIP_GENERIC, () -> Ingredient.EMPTY,
          List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("mekanism", "mekasuit"))), 2F, 0F));
}

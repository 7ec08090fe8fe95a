/*
 * Registers the two hazmat armor materials through a deferred register. Each one is built lazily
 * from its own per-slot defense values plus settings the two sets share.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armor materials of the two hazmat sets. Their protection against exotic matter comes from the
 * shielding capability, not from the material.
 */
public class ArmorMaterialRegistry {

    private ArmorMaterialRegistry() {}

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
        DeferredRegister.create(Registries.ARMOR_MATERIAL, Mekanism_better_antimatter.MOD_ID);

    public static final Holder<ArmorMaterial> EXOTIC_HAZMAT = register("exotic_hazmat", 1, 2, 3, 1);

    public static final Holder<ArmorMaterial> COMPOSITE_HAZMAT = register("composite_hazmat", 2, 4, 5, 2);

    /**
     * The parameters run from boots to helmet. So exotic_hazmat gets boots 1, leggings 2,
     * chestplate 3 and helmet 1, seven in all, and composite_hazmat gets thirteen.
     */
    private static Holder<ArmorMaterial> register(String name, int boots, int leggings, int chestplate, int helmet) {
        // Shared settings: enchantability 10, the leather equip sound, a repair ingredient that
        // matches no item, one texture layer named after the material, and zero toughness and
        // knockback resistance.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
            Map.of(ArmorItem.Type.BOOTS, boots, ArmorItem.Type.LEGGINGS, leggings,
                   ArmorItem.Type.CHESTPLATE, chestplate, ArmorItem.Type.HELMET, helmet),
            10, SoundEvents.ARMOR_EQUIP_LEATHER, () -> Ingredient.EMPTY,
            List.of(new ArmorMaterial.Layer(Mekanism_better_antimatter.rl(name))), 0F, 0F));
    }
}

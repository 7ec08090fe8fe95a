/*
 * Works out how much of exotic-matter exposure a living entity is shielded from, by adding up a
 * per-item capability over its four armour slots. The capability providers are registered on the
 * mod event bus for two lists of hazmat armour and for the four MekaSuit pieces. Each provider
 * takes its value from the configured per-slot amount in forType. Composite hazmat also gets
 * Mekanism radiation shielding of the same strength. Players in creative or spectator mode, and
 * entity types in the immune tag, get full protection with no armour check.
 */
package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.item.ExoticHazmatArmorItem;
import com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ModuleRegistry;

import mekanism.api.gear.IModuleHelper;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.radiation.item.RadiationShieldingHandler;
import mekanism.common.item.gear.ItemMekaSuitArmor;
import mekanism.common.registration.impl.ItemRegistryObject;
import mekanism.common.registries.MekanismItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/** Capability-driven exotic radiation shielding from any source (hazmat, MekaSuit module, …). */
@EventBusSubscriber(modid = "mekanism_better_antimatter", bus = EventBusSubscriber.Bus.MOD)
public final class ExoticShielding {

    public static final ItemCapability<IExoticShielding, Void> CAPABILITY =
            ItemCapability.createVoid(Mekanism_better_antimatter.rl("exotic_shielding"), IExoticShielding.class);

    /**
     * Only these four slots are read, so shielding on held items or on body armour never counts.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    private ExoticShielding() {
    }

    /** The exotic shielding value contributed by a piece of armour of the given slot type. */
    public static double forType(ArmorItem.Type type) {
        return switch (type) {
            case HELMET -> Config.SHIELDING_HELMET.get();
            case CHESTPLATE -> Config.SHIELDING_CHESTPLATE.get();
            case LEGGINGS -> Config.SHIELDING_LEGGINGS.get();
            case BOOTS -> Config.SHIELDING_BOOTS.get();
            // Body armour type, used for animal armour, adds no shielding.
            case BODY -> 0D;
        };
    }

    /** The fraction of exotic-matter exposure this entity is protected from, capped at 1. */
    public static double protection(LivingEntity entity) {
        if (entity instanceof Player player && (player.isCreative() || player.isSpectator())) {
            return 1D;
        }
        if (entity.getType().is(ExoticHazard.IMMUNE)) {
            return 1D;
        }
        double total = 0D;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (stack.isEmpty()) {
                continue;
            }
            // Pieces with no registered provider, or a MekaSuit piece whose module is off, yield
            // null here and add nothing.
            IExoticShielding shielding = stack.getCapability(CAPABILITY);
            if (shielding != null) {
                total += shielding.getExoticShielding();
                // The sum stops early once it reaches 1: with a helmet worth 0.4 and a chestplate
                // worth 0.7, the total of 1.1 returns 1 without reading the legs or feet.
                if (total >= 1D) {
                    return 1D;
                }
            }
        }
        return total;
    }

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // exotic hazmat: hard-wired exotic shielding
        for (ItemRegistryObject<ExoticHazmatArmorItem> item : ItemRegistry.EXOTIC_HAZMAT) {
            // The provider reads the slot value on every call, so config changes take effect
            // without re-registering.
            event.registerItem(CAPABILITY, (stack, ctx) -> shieldingOf(stack), item.get());
        }
        // composite hazmat: the same exotic shielding, plus Mekanism radiation shielding of the
        // same strength, capped at 1
        for (ItemRegistryObject<ExoticHazmatArmorItem> item : ItemRegistry.COMPOSITE_HAZMAT) {
            event.registerItem(CAPABILITY, (stack, ctx) -> shieldingOf(stack), item.get());
            // Unlike the exotic value, the radiation value is capped at 1 for each piece on its
            // own.
            event.registerItem(Capabilities.RADIATION_SHIELDING,
                    (stack, ctx) -> RadiationShieldingHandler.create(Math.min(1D, forType(((ExoticHazmatArmorItem) stack.getItem()).getType()))), item.get());
        }
        // MekaSuit armour: the exotic shielding unit module turns the armour into the shielding piece
        event.registerItem(CAPABILITY, (stack, ctx) -> {
            Item item = stack.getItem();
            // The module must be enabled on this exact stack, so one MekaSuit piece can shield
            // while another does not.
            if (item instanceof ItemMekaSuitArmor armor &&
                IModuleHelper.INSTANCE.isEnabled(stack, ModuleRegistry.EXOTIC_SHIELDING_UNIT)) {
                double value = forType(armor.getType());
                return (IExoticShielding) () -> value;
            }
            return null;
        }, MekanismItems.MEKASUIT_HELMET.get(), MekanismItems.MEKASUIT_BODYARMOR.get(), MekanismItems.MEKASUIT_PANTS.get(), MekanismItems.MEKASUIT_BOOTS.get());
    }

    private static IExoticShielding shieldingOf(ItemStack stack) {
        // The cast needs an ArmorItem, and this helper is only registered for the hazmat armour
        // lists above.
        return () -> forType(((ArmorItem) stack.getItem()).getType());
    }
}

package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.text.EnumColor;
import mekanism.common.registries.MekanismItems;
import mekanism.common.util.StorageUtils;
import mekanism.common.util.text.EnergyDisplay;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Battery charged by burning Mekanism antimatter pellets from the player's inventory. Its energy
 * container is attached at registration, so charge slots can fill it and draw from it.
 */
public class AntimatterCellItem extends Item {

    public AntimatterCellItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack cell = player.getItemInHand(hand);
        // The client returns early. Pellets are burned only on the server.
        if (level.isClientSide) {
            return InteractionResultHolder.success(cell);
        }
        ItemStack pellet = findPellet(player);
        if (pellet.isEmpty()) {
            player.displayClientMessage(MBALang.CELL_NO_PELLETS.translateColored(EnumColor.RED), true);
            return InteractionResultHolder.fail(cell);
        }
        IEnergyContainer container = StorageUtils.getEnergyContainer(cell, 0);
        long energy = Config.CELL_ENERGY_PER_PELLET.get();
        // A pellet burns whole, so the cell needs room for all of its energy or the pellet is kept.
        if (container == null || container.insert(energy, Action.SIMULATE, AutomationType.MANUAL) > 0L) {
            player.displayClientMessage(MBALang.CELL_FULL.translateColored(EnumColor.RED), true);
            return InteractionResultHolder.fail(cell);
        }
        container.insert(energy, Action.EXECUTE, AutomationType.MANUAL);
        player.displayClientMessage(MBALang.CELL_CHARGED.translateColored(EnumColor.BRIGHT_GREEN), true);
        // Creative players keep the pellet.
        if (!player.isCreative()) {
            pellet.shrink(1);
        }
        return InteractionResultHolder.consume(cell);
    }

    /** The first stack of antimatter pellets in the player's inventory, or an empty stack. */
    public static ItemStack findPellet(Player player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(MekanismItems.ANTIMATTER_PELLET.get())) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        tooltip.add(MBALang.CELL_TOOLTIP.translateColored(EnumColor.PURPLE, EnergyDisplay.of(Config.CELL_ENERGY_PER_PELLET.get())));
    }
}

/*
 * Consumable item that adds accelerant charge, through StrangeAccelerant, to a block entity
 * supporting Mekanism upgrades, then has AntimatterCatalyst recompute that machine's energy usage.
 * The client only predicts success or reports an unsupported target. The server adds the charge,
 * refuses a machine that takes none, and shrinks the stack. The tooltip shows the configured
 * speed, its square, and the charge as seconds.
 */
package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.catalyst.AntimatterCatalyst;
import com.welradex.mekanism_better_antimatter.common.catalyst.StrangeAccelerant;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import java.util.List;

import mekanism.api.text.EnumColor;
import mekanism.common.tile.interfaces.IUpgradeTile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class StrangeAccelerantItem extends Item {

    public StrangeAccelerantItem(Properties properties) {
        super(properties.stacksTo(16));
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Blocks with no block entity fail the instanceof test as well, so they are refused like
        // machines without upgrade support.
        if (!(blockEntity instanceof IUpgradeTile upgradeTile) || !upgradeTile.supportsUpgrades()) {
            if (level.isClientSide && context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(MBALang.ACCELERANT_UNSUPPORTED.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        // The client stops here, leaving all state changes to the server.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        // The per-use charge comes from config, the same value the tooltip converts to seconds.
        long added = StrangeAccelerant.addCharge(blockEntity, Config.ACCELERANT_CHARGE_PER_USE.get());
        // Zero or less means no charge went in; the player is told the machine is full and the
        // item is kept.
        if (added <= 0) {
            if (context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(MBALang.ACCELERANT_FULL.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        // The energy recompute goes through AntimatterCatalyst for accelerant charge as well, and
        // it runs only after charge was actually added.
        AntimatterCatalyst.refreshEnergyUsage(blockEntity);
        if (context.getPlayer() != null) {
            context.getPlayer().displayClientMessage(MBALang.ACCELERANT_APPLIED.translateColored(EnumColor.BRIGHT_GREEN), true);
            // Creative players keep the item, and a null player consumes nothing either.
            if (!context.getPlayer().isCreative()) {
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        double speed = Config.ACCELERANT_SPEED.get();
        int seconds = (int) (Config.ACCELERANT_CHARGE_PER_USE.get() / 20);
        // Shows the speed and its square to one decimal each, e.g. 2.0 gives "2.0" and "4.0". The
        // seconds are the charge in ticks divided by 20 with the fraction dropped.
        tooltip.add(MBALang.ACCELERANT_REMAINING.translateColored(EnumColor.ORANGE,
              String.format("%.1f", speed), String.format("%.1f", speed * speed), seconds));
    }
}

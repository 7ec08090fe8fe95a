/*
 * Consumable item that adds focus charge, through SPSFocus, to an SPS port block entity when used
 * on it; every other block is refused. The client only predicts success or reports an unsupported
 * target. The server adds the charge, refuses a port that takes none, and consumes one coil.
 * Tooltip figures come from the same config entries used for charging.
 */
package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.catalyst.SPSFocus;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import java.util.List;

import mekanism.api.text.EnumColor;
import mekanism.common.tile.multiblock.TileEntitySPSPort;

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

public class SPSFocusingCoilItem extends Item {

    public SPSFocusingCoilItem(Properties properties) {
        super(properties.stacksTo(16));
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Only a TileEntitySPSPort passes, so any other block, including one with no block entity,
        // fails.
        if (!(blockEntity instanceof TileEntitySPSPort)) {
            if (level.isClientSide && context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(MBALang.FOCUS_UNSUPPORTED.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        // The client stops here, leaving the charge change to the server alone.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        long added = SPSFocus.addCharge(blockEntity, Config.SPS_FOCUS_DURATION.get());
        // Zero or less means no charge went in; the player is told the port is full and the coil
        // is kept.
        if (added <= 0) {
            if (context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(MBALang.FOCUS_FULL.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        if (context.getPlayer() != null) {
            context.getPlayer().displayClientMessage(MBALang.FOCUS_APPLIED.translateColored(EnumColor.BRIGHT_GREEN), true);
            // Creative players keep the coil, and a null player consumes nothing either.
            if (!context.getPlayer().isCreative()) {
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        // The tooltip shows one minus the multiplier as a percentage, e.g. a multiplier of 0.75
        // shows 25.
        int percent = (int) Math.round((1.0 - Config.SPS_FOCUS_MULTIPLIER.get()) * 100.0);
        // The duration is in ticks; dividing by 20 gives seconds and the cast drops any fraction,
        // e.g. 6000 shows 300.
        int seconds = (int) (Config.SPS_FOCUS_DURATION.get() / 20);
        tooltip.add(MBALang.FOCUS_TOOLTIP.translateColored(EnumColor.PURPLE, percent, seconds));
    }
}

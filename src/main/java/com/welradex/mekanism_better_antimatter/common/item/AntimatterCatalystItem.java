/*
 * Consumable item that adds a fixed amount of catalyst charge, through AntimatterCatalyst, to a
 * block entity that supports Mekanism upgrades, then has AntimatterCatalyst recompute that
 * machine's energy usage. The client only predicts success or reports an unsupported target. The
 * server adds the charge, refuses a machine that takes none, and shrinks the stack. The tooltip
 * derives its figures from the same config entries used for charging.
 */
package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.catalyst.AntimatterCatalyst;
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

public class AntimatterCatalystItem extends Item {

    public AntimatterCatalystItem(Properties properties) {
        // The stack size is forced to 16 whatever stack size the passed properties carried.
        super(properties.stacksTo(16));
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // A block with no block entity fails the instanceof test too, so plain blocks are refused
        // along with machines that report no upgrade support.
        if (!(blockEntity instanceof IUpgradeTile upgradeTile) || !upgradeTile.supportsUpgrades()) {
            // The message is shown only on the client, so the player sees it once even though both
            // sides return FAIL.
            if (level.isClientSide && context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(MBALang.CATALYST_UNSUPPORTED.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        // The client stops here without touching the block, so all state changes happen on the
        // server only.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        long added = AntimatterCatalyst.addCharge(blockEntity, Config.CATALYST_CHARGE_PER_PELLET.get());
        // A result of zero or less means no charge went in; the player is told the machine is full
        // and no pellet is used.
        if (added <= 0) {
            if (context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(MBALang.CATALYST_FULL.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        // Runs only after charge was actually added, so a refused use never triggers a recompute.
        AntimatterCatalyst.refreshEnergyUsage(blockEntity);
        if (context.getPlayer() != null) {
            context.getPlayer().displayClientMessage(MBALang.CATALYST_APPLIED.translateColored(EnumColor.BRIGHT_GREEN), true);
            // Creative players keep the pellet, and with a null player nothing is consumed either.
            if (!context.getPlayer().isCreative()) {
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        // Example: a reduction of 0.35 shows 35, and a charge of 1200 ticks shows 60 seconds; the
        // int cast drops any fraction of a second.
        int percent = (int) Math.round(Config.CATALYST_ENERGY_REDUCTION.get() * 100.0);
        int seconds = (int) (Config.CATALYST_CHARGE_PER_PELLET.get() / 20);
        tooltip.add(MBALang.CATALYST_REMAINING.translateColored(EnumColor.PURPLE, percent, seconds));
    }
}

/*
 * Upgrade items for an SPS port, each carrying a tier. Using one on a port raises the tier stored
 * through SPSFocus by exactly one step, refusing a repeat or a skipped step; the client only
 * predicts success or reports an unsupported target. A static break listener, registered on the
 * event bus by the class annotation, drops the installed upgrade items when a port is broken
 * outside creative. The tier also selects rarity and tooltip text.
 */
package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.common.catalyst.SPSFocus;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry;

import java.util.List;

import mekanism.api.text.EnumColor;
import mekanism.common.tile.multiblock.TileEntitySPSPort;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "mekanism_better_antimatter")
public class SPSUpgradeItem extends Item {

    /**
     * The tier this item sets on a port; 2 or more counts as the top step for rarity and tooltip.
     */
    private final int tier;

    public SPSUpgradeItem(int tier, Properties properties) {
        super(properties.stacksTo(16).rarity(tier >= 2 ? Rarity.EPIC : Rarity.RARE));
        this.tier = tier;
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        Player player = context.getPlayer();
        if (!(blockEntity instanceof TileEntitySPSPort)) {
            if (level.isClientSide && player != null) {
                player.displayClientMessage(MBALang.FOCUS_UNSUPPORTED.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        // Only current == tier - 1 passes. For a tier 2 item: a tier 0 port is refused with
        // SPS_UPGRADE_NEEDS_MATRIX, a tier 2 port with SPS_UPGRADE_ALREADY, and a tier 1 port
        // accepts it.
        int current = SPSFocus.getTier(blockEntity);
        MBALang refusal = null;
        if (current >= tier) {
            refusal = MBALang.SPS_UPGRADE_ALREADY;
        } else if (current < tier - 1) {
            refusal = MBALang.SPS_UPGRADE_NEEDS_MATRIX;
        }
        if (refusal != null) {
            if (player != null) {
                player.displayClientMessage(refusal.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        // Sets rather than increments, so the stored tier becomes exactly this item's tier.
        SPSFocus.setTier(blockEntity, tier);
        if (player != null) {
            player.displayClientMessage(MBALang.SPS_UPGRADE_APPLIED.translateColored(EnumColor.BRIGHT_GREEN), true);
            // Creative players keep the item, and a null player consumes nothing either.
            if (!player.isCreative()) {
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        tooltip.add((tier >= 2 ? MBALang.SPS_RESONATOR_TOOLTIP : MBALang.SPS_MATRIX_TOOLTIP).translateColored(EnumColor.PURPLE));
    }

    /** Breaking the port outside creative drops the installed upgrade items. */
    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        // Returns early for non-Level accessors, on the client side, and for creative breakers, so
        // breaking a port in creative drops nothing.
        if (!(event.getLevel() instanceof Level level) || level.isClientSide() || event.getPlayer().isCreative()) {
            return;
        }
        BlockEntity blockEntity = level.getBlockEntity(event.getPos());
        if (!(blockEntity instanceof TileEntitySPSPort)) {
            return;
        }
        // The tier is read while the port's block entity is still present, since the break event
        // fires before removal.
        int tier = SPSFocus.getTier(blockEntity);
        BlockPos pos = event.getPos();
        // Drops are cumulative and centered on the block: tier 1 drops one focusing matrix, and
        // tier 2 drops both the matrix and a resonator.
        if (tier >= 1) {
            Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, ItemRegistry.EXOTIC_FOCUSING_MATRIX.asItem().getDefaultInstance());
        }
        if (tier >= 2) {
            Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, ItemRegistry.STRANGE_RESONATOR.asItem().getDefaultInstance());
        }
    }
}

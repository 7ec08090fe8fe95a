package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.common.hazard.ContainmentLining;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import mekanism.api.text.EnumColor;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Lines a pressurized tube, so that a network of lined tubes keeps its chemicals when a tube is
 * broken. One lining is used per tube.
 */
public class ContainmentLiningItem extends Item {

    public ContainmentLiningItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockEntity blockEntity = level.getBlockEntity(context.getClickedPos());
        // Only pressurized tubes take lining.
        if (!(blockEntity instanceof TileEntityPressurizedTube)) {
            return InteractionResult.FAIL;
        }
        // The client stops here. The lining is applied only on the server.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        if (ContainmentLining.isLined(blockEntity)) {
            if (context.getPlayer() != null) {
                context.getPlayer().displayClientMessage(MBALang.LINING_ALREADY.translateColored(EnumColor.RED), true);
            }
            return InteractionResult.FAIL;
        }
        blockEntity.setData(AttachmentTypeRegistry.CONTAINMENT_LINED, true);
        blockEntity.setChanged();
        if (context.getPlayer() != null) {
            context.getPlayer().displayClientMessage(MBALang.LINING_APPLIED.translateColored(EnumColor.BRIGHT_GREEN), true);
            // Creative players keep the lining. With no player, nothing is consumed.
            if (!context.getPlayer().isCreative()) {
                context.getItemInHand().shrink(1);
            }
        }
        return InteractionResult.CONSUME;
    }
}

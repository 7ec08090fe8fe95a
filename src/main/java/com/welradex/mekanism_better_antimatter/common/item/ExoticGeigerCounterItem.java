/*
 * Handheld reader of the local exotic hazard. On the server it samples ExoticHazard at the
 * player's position, prints the intensity colored by severity, then prints whether and when the
 * hazard clears there. The client only returns a sided success.
 */
package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.common.hazard.ExoticHazard;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticReadings;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import mekanism.api.text.EnumColor;
import mekanism.common.util.text.TextUtils;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Detector: right-click reports the local exotic hazard intensity and, when
 * relevant, how long until it clears. Crouched use passes.
 */
public class ExoticGeigerCounterItem extends Item {

    public ExoticGeigerCounterItem(Properties properties) {
        super(properties.stacksTo(1).rarity(Rarity.RARE));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player.isShiftKeyDown()) {
            return InteractionResultHolder.pass(stack);
        }
        if (!level.isClientSide) {
            // Both readings use the same player position, so the intensity and the clear time
            // describe the same spot.
            double rate = ExoticHazard.intensityAt(level, player.position());
            EnumColor color = severity(rate);
            // Printed with three decimals, e.g. 0.0456 shows as "0.046".
            player.sendSystemMessage(MBALang.GEIGER_READING.translateColored(EnumColor.GRAY, color, String.format("%.3f", rate)));
            long seconds = ExoticHazard.secondsUntilClear(level, player.position());
            // Long.MAX_VALUE marks a hazard that never clears; a result of zero or less prints no
            // clear-time line at all.
            if (seconds == Long.MAX_VALUE) {
                player.sendSystemMessage(MBALang.GEIGER_NEVER_CLEARS.translateColored(EnumColor.GRAY, color));
            } else if (seconds > 0) {
                player.sendSystemMessage(MBALang.GEIGER_CLEARS_IN.translateColored(EnumColor.GRAY, color,
                      TextUtils.getHoursMinutes(level, seconds * 20)));
            }
            // The cast holds because this runs only on the server side.
            CriteriaTriggers.USING_ITEM.trigger((ServerPlayer) player, stack);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    /**
     * Tested in order: zero or negative is green, below 0.1 yellow, below RATE_DANGER orange,
     * anything else red; e.g. 0.05 is yellow.
     */
    static EnumColor severity(double rate) {
        if (rate <= 0) {
            return EnumColor.BRIGHT_GREEN;
        } else if (rate < 0.1) {
            return EnumColor.YELLOW;
        } else if (rate < ExoticReadings.RATE_DANGER) {
            return EnumColor.ORANGE;
        }
        return EnumColor.RED;
    }
}

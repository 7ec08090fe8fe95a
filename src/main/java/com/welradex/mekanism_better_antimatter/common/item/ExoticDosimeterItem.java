/*
 * Handheld reader for an exotic dose kept as an EXOTIC_DOSE data attachment, either on the user or
 * on a clicked living entity. Both paths funnel into report on the server, and the client only
 * returns a sided success. report evaluates the dose at the current game time, colors it with
 * severity, and adds a half-life line once the dose reaches DOSE_NOTICEABLE.
 */
package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticReadings;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import mekanism.api.text.EnumColor;
import mekanism.api.text.ILangEntry;
import mekanism.common.util.text.TextUtils;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Dosimeter: right-click reports the accumulated exotic dose of the user (or of
 * a clicked entity) and the dose half-life. Crouched use passes.
 */
public class ExoticDosimeterItem extends Item {

    public ExoticDosimeterItem(Properties properties) {
        super(properties.stacksTo(1).rarity(Rarity.RARE));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player.isShiftKeyDown()) {
            return InteractionResultHolder.pass(stack);
        }
        if (!level.isClientSide) {
            // The player is both the subject and the recipient here, and the usage trigger fires
            // only for this self-reading, never for entity readings.
            report(player, player, MBALang.DOSIMETER_READING);
            // The cast holds because this branch runs only on the server side.
            CriteriaTriggers.USING_ITEM.trigger((ServerPlayer) player, stack);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public @NotNull InteractionResult interactLivingEntity(@NotNull ItemStack stack, @NotNull Player player, @NotNull LivingEntity entity, @NotNull InteractionHand hand) {
        if (player.isShiftKeyDown()) {
            return InteractionResult.PASS;
        }
        if (!player.level().isClientSide) {
            // The dose is read from the clicked entity, but the message goes to the clicking
            // player.
            report(entity, player, MBALang.DOSIMETER_READING_ENTITY);
        }
        return InteractionResult.sidedSuccess(player.level().isClientSide);
    }

    private static void report(LivingEntity target, Player player, ILangEntry lang) {
        Level level = player.level();
        // hasData is checked first, so an entity that was never dosed reads 0.0 without getData
        // being called on it; at(gameTime) gives the dose as of the current tick rather than a raw
        // stored figure.
        double dose = target.hasData(AttachmentTypeRegistry.EXOTIC_DOSE)
              ? target.getData(AttachmentTypeRegistry.EXOTIC_DOSE).at(level.getGameTime()) : 0.0;
        EnumColor color = severity(dose);
        // The dose is printed with two decimals in its severity color, e.g. 3.456 shows as "3.46".
        player.sendSystemMessage(lang.translateColored(EnumColor.GRAY, color, String.format("%.2f", dose)));
        if (dose >= ExoticReadings.DOSE_NOTICEABLE) {
            // The config half-life is in seconds; multiplying by 20 ticks per second and rounding
            // gives the ticks getHoursMinutes expects, e.g. 900.0 seconds becomes 18000 ticks.
            long halfLifeTicks = Math.round(Config.DOSE_HALF_LIFE_SECONDS.get() * 20.0);
            player.sendSystemMessage(MBALang.DOSIMETER_HALF_LIFE.translateColored(EnumColor.GRAY,
                  color, TextUtils.getHoursMinutes(level, halfLifeTicks)));
        }
    }

    /**
     * The bands are tested in order: below DOSE_NOTICEABLE is green, below 5.0 yellow, below
     * DOSE_DANGER orange, anything else red. Because of this order, a dose of 5.0 or more can
     * never be yellow.
     */
    static EnumColor severity(double dose) {
        if (dose < ExoticReadings.DOSE_NOTICEABLE) {
            return EnumColor.BRIGHT_GREEN;
        } else if (dose < 5.0) {
            return EnumColor.YELLOW;
        } else if (dose < ExoticReadings.DOSE_DANGER) {
            return EnumColor.ORANGE;
        }
        return EnumColor.RED;
    }
}

/*
 * Armor piece whose tooltip states its exotic shielding share, looked up from ExoticShielding by
 * the piece's slot type. Pieces built with shieldsRadiation also list the same share for radiation
 * and get epic rather than rare rarity. A full-set note is always appended last.
 */
package com.welradex.mekanism_better_antimatter.common.item;

import com.welradex.mekanism_better_antimatter.common.hazard.ExoticShielding;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import java.util.List;

import mekanism.api.text.EnumColor;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class ExoticHazmatArmorItem extends ArmorItem {

    private final boolean shieldsRadiation;

    public ExoticHazmatArmorItem(Holder<ArmorMaterial> material, Type type, boolean shieldsRadiation, Properties properties) {
        // Stack size is forced to 1 whatever the passed properties carried.
        super(material, type, properties.rarity(shieldsRadiation ? Rarity.EPIC : Rarity.RARE).stacksTo(1));
        this.shieldsRadiation = shieldsRadiation;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        // The share is rounded to a whole percent, e.g. 0.4 gives "40%". The radiation line reuses
        // this string rather than doing a separate lookup.
        String percent = Math.round(ExoticShielding.forType(getType()) * 100.0) + "%";
        tooltip.add(MBALang.SHIELDING_EXOTIC.translateColored(EnumColor.GRAY, EnumColor.AQUA, percent));
        if (shieldsRadiation) {
            tooltip.add(MBALang.SHIELDING_RADIATION.translateColored(EnumColor.GRAY, EnumColor.YELLOW, percent));
        }
        // Appended for every piece, whether or not it shields radiation.
        tooltip.add(MBALang.SHIELDING_FULL_SET.translateColored(EnumColor.DARK_GRAY));
    }
}

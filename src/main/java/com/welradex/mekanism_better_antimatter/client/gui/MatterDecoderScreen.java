/*
 * Renders the decoder multiblock's screen, opened through a casing block: a data gauge on the
 * left, an energy gauge on the right and a status panel between them. The gauges and the panel
 * fetch the multiblock again on each read, through lambdas and GuiHelpers.energy, so they keep up
 * when the structure changes. Once the structure is formed, the panel lists tier, the current
 * pattern, data cost per item, loss multiplier and progress. Otherwise it shows only an incomplete
 * status.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.DecoderCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.DecoderMultiblockData;

import java.util.ArrayList;
import java.util.List;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.client.gui.element.gauge.GuiEnergyGauge;
import mekanism.common.MekanismLang;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.util.text.TextUtils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class MatterDecoderScreen
        extends GuiMekanismTile<DecoderCasingBlockEntity, MekanismTileContainer<DecoderCasingBlockEntity>> {
    public MatterDecoderScreen(MekanismTileContainer<DecoderCasingBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        this.dynamicSlots = true;
        // Same 16-pixel extension as the other multiblock screens. The label is computed after the
        // height change so it moves down with it.
        this.imageHeight += 16;
        this.inventoryLabelY = this.imageHeight - 92;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.getMultiblock().dataTank,
                () -> this.tile.getMultiblock().getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 17));
        this.addRenderableWidget(new GuiEnergyGauge(GuiHelpers.energy(() -> this.tile.getMultiblock().energyContainer),
                GaugeType.STANDARD, this, 151, 17));
        // The panel spans x 49 to 127 and is 60 pixels tall, between the two gauges.
        this.addRenderableWidget(new GuiInnerScreen(this, 49, 17, 78, 60, () -> {
            List<Component> list = new ArrayList<>();
            DecoderMultiblockData multiblock = this.tile.getMultiblock();
            // The early return keeps the pattern, cost and loss lines from being shown for an
            // unformed structure.
            if (!multiblock.isFormed()) {
                list.add(MBALang.STATUS_INCOMPLETE.translate());
                return list;
            }
            list.add(MBALang.TIER.translate(multiblock.matrices));
            // An empty stack means no pattern is set and selects the PATTERN_NONE line. Any other
            // stack supplies its hover name to PATTERN_SET.
            ItemStack pattern = multiblock.getPatternResult();
            list.add(pattern.isEmpty() ? MBALang.PATTERN_NONE.translate()
                    : MBALang.PATTERN_SET.translate(pattern.getHoverName()));
            list.add(MBALang.DATA_COST.translate(TextUtils.format(multiblock.dataPerItem())));
            // The loss multiplier is fixed at three decimals, so 1.25 prints as 1.250 and 0.0004
            // rounds to 0.000. String.format uses the default locale, so the separator may be a
            // comma.
            list.add(MBALang.DATA_LOSS.translate(String.format("%.3f", multiblock.lossMultiplier())));
            // Progress here uses getOperatingFraction, converted to a percentage string.
            list.add(MekanismLang.PROGRESS.translate(TextUtils.getPercent(multiblock.getOperatingFraction())));
            return list;
        }));
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title is drawn first, then the inherited foreground text.
        this.renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}

/*
 * Shows the stellar collector multiblock through a casing block: exotic and strange matter gauges,
 * an energy gauge and a status panel. Every widget reaches its data through getMultiblock() inside
 * a lambda, so each read uses whichever structure the casing belongs to at that moment. When the
 * structure is formed, the panel shows tier, then either captured-star mode or sky state, then
 * activity and cycle progress. An unformed structure shows only an incomplete status.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.StellarCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CollectorMultiblockData;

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

import org.jetbrains.annotations.NotNull;

public class StellarCollectorScreen
        extends GuiMekanismTile<StellarCasingBlockEntity, MekanismTileContainer<StellarCasingBlockEntity>> {
    public StellarCollectorScreen(MekanismTileContainer<StellarCasingBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        this.dynamicSlots = true;
        // The frame grows 16 pixels, and the inventory label is computed afterwards so it moves
        // down with it.
        this.imageHeight += 16;
        this.inventoryLabelY = this.imageHeight - 92;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // Exotic matter is on the left and strange matter on the right. Both lambdas look up the
        // multiblock per read, so they follow the current one.
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.getMultiblock().exoticMatterTank,
                () -> this.tile.getMultiblock().getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 17));
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.getMultiblock().strangeMatterTank,
                () -> this.tile.getMultiblock().getChemicalTanks(null),
                GaugeType.STANDARD, this, 130, 17));
        // GuiHelpers.energy fetches energy and capacity from the current multiblock on each read.
        this.addRenderableWidget(new GuiEnergyGauge(
                GuiHelpers.energy(() -> this.tile.getMultiblock().energyContainer),
                GaugeType.STANDARD, this, 151, 17));
        // The panel covers 99 pixels, from x 28 to 127, ending just before the strange-matter
        // gauge at 130.
        this.addRenderableWidget(new GuiInnerScreen(this, 28, 17, 99, 60, () -> {
            List<Component> list = new ArrayList<>();
            CollectorMultiblockData multiblock = this.tile.getMultiblock();
            // The early return leaves tier, sky, status and progress unshown while the structure
            // is incomplete.
            if (!multiblock.isFormed()) {
                list.add(MBALang.STATUS_INCOMPLETE.translate());
                return list;
            }
            list.add(MBALang.TIER.translate(multiblock.lenses));
            // Captured-star mode takes precedence and skips the sky check. The sky line also needs
            // the tile's level, so a null level drops both lines and leaves tier, status and
            // progress.
            if (multiblock.hasCapturedStar) {
                list.add(MBALang.CAPTURED_STAR_MODE.translate());
            } else if (this.tile.getLevel() != null) {
                // A speed of zero or less counts as blocked. Any positive value is shown as a
                // percentage, so 0.5 passed through getPercent becomes the clear-sky line.
                double speed = multiblock.speedMultiplier(this.tile.getLevel());
                list.add(speed > 0
                        ? MBALang.SKY_CLEAR.translate(TextUtils.getPercent(speed))
                        : MBALang.SKY_BLOCKED.translate());
            }
            // Active or idle follows isCollecting(), not the sky reading.
            list.add(MekanismLang.STATUS.translate(multiblock.isCollecting() ? MekanismLang.ACTIVE : MekanismLang.IDLE));
            list.add(MekanismLang.PROGRESS.translate(TextUtils.getPercent(multiblock.getCycleFraction())));
            return list;
        }));
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title is drawn before the inherited foreground pass.
        this.renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}

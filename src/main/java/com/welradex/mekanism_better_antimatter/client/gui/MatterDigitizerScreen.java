/*
 * Shows a single-block digitizer: a strange-matter gauge on the left, a data gauge at x 130, an
 * energy gauge at x 151, a progress arrow and a one-line panel with energy use. Every reading
 * comes from the block entity itself, either through lambdas that read its tanks at draw time or
 * through direct references. The frame is extended by 16 pixels like the multiblock screens.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.MatterDigitizerBlockEntity;

import java.util.ArrayList;
import java.util.List;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.client.gui.element.gauge.GuiEnergyGauge;
import mekanism.client.gui.element.progress.GuiProgress;
import mekanism.client.gui.element.progress.ProgressType;
import mekanism.common.MekanismLang;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.util.text.EnergyDisplay;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class MatterDigitizerScreen
        extends GuiMekanismTile<MatterDigitizerBlockEntity, MekanismTileContainer<MatterDigitizerBlockEntity>> {
    public MatterDigitizerScreen(MekanismTileContainer<MatterDigitizerBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        this.dynamicSlots = true;
        // The label is placed 92 pixels above the enlarged bottom. It must come after the height
        // change to move down with it.
        this.imageHeight += 16;
        this.inventoryLabelY = this.imageHeight - 92;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.strangeMatterTank,
                () -> this.tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 17));
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.dataTank,
                () -> this.tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 130, 17));
        // The container object is taken once from the tile, with no per-read lookup.
        this.addRenderableWidget(new GuiEnergyGauge(
                this.tile.getEnergyContainer(),
                GaugeType.STANDARD, this, 151, 17));

        // The arrow sits at 64, 39, inside the area that the 18-pixel panel above leaves free.
        this.addRenderableWidget(new GuiProgress(this.tile::getOperatingFraction,
                ProgressType.LARGE_RIGHT, this, 64, 39));

        // At 18 pixels tall, the panel holds its one line and leaves room below for the progress
        // arrow.
        this.addRenderableWidget(new GuiInnerScreen(this, 49, 17, 78, 18, () -> {
            List<Component> list = new ArrayList<>();
            // getEnergyPerTick is static and takes no tile, so every digitizer shows the same
            // usage figure.
            list.add(MekanismLang.USING.translate(
                    EnergyDisplay.of(MatterDigitizerBlockEntity.getEnergyPerTick())));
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

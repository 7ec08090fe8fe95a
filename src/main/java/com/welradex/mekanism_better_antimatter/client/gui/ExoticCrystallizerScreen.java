/*
 * Draws the screen for a single-block crystallizer: slurry and exotic-matter gauges on the left, a
 * progress arrow, an energy gauge on the right, and an energy tab. All readings come straight from
 * the block entity's own tanks, container and operating fraction rather than from a multiblock.
 * The frame keeps its inherited height, so unlike the taller screens no inventory label offset is
 * set here.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCrystallizerBlockEntity;

import java.util.List;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.client.gui.element.gauge.GuiEnergyGauge;
import mekanism.client.gui.element.progress.GuiProgress;
import mekanism.client.gui.element.progress.ProgressType;
import mekanism.client.gui.element.tab.GuiEnergyTab;
import mekanism.common.MekanismLang;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.util.text.EnergyDisplay;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class ExoticCrystallizerScreen
        extends GuiMekanismTile<ExoticCrystallizerBlockEntity, MekanismTileContainer<ExoticCrystallizerBlockEntity>> {
    public ExoticCrystallizerScreen(MekanismTileContainer<ExoticCrystallizerBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        this.dynamicSlots = true;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // Each gauge gets its own tank plus the tile's full tank list. The lambdas read the field
        // at draw time.
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.slurryTank,
                () -> this.tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 16));
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.exoticMatterTank,
                () -> this.tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 28, 16));
        // The method reference is called on each read, so the large arrow follows the tile's
        // current operating fraction.
        this.addRenderableWidget(new GuiProgress(this.tile::getOperatingFraction,
                ProgressType.LARGE_RIGHT, this, 64, 39));
        // The container object is taken from the tile once, when the widgets are built. No
        // per-read lookup through GuiHelpers.energy is used, because there is no multiblock to
        // look up.
        this.addRenderableWidget(new GuiEnergyGauge(
                this.tile.getEnergyContainer(),
                GaugeType.STANDARD, this, 148, 16));
        // The tab's lines are rebuilt each time the supplier is called. Usage comes from the
        // static getEnergyPerTick, which takes no tile and so gives one figure for every
        // crystallizer. Storing reads this tile's own container.
        this.addRenderableWidget(new GuiEnergyTab(this, () -> List.of(
                MekanismLang.USING.translate(
                        EnergyDisplay.of(ExoticCrystallizerBlockEntity.getEnergyPerTick())),
                MekanismLang.STORING.translate(EnergyDisplay.of(this.tile.getEnergyContainer()))
        )));
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title is drawn before the inherited foreground pass.
        this.renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}

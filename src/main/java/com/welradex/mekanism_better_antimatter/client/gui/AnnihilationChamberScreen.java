/*
 * Screen for the single-block annihilation chamber. It draws an antimatter chemical gauge, a water
 * fluid gauge, a progress arrow, an energy gauge and an energy tab. Every element reads the tile
 * through suppliers or method references, so it shows live values on each render instead of a
 * snapshot taken when the screen opened.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationChamberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import java.util.List;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.client.gui.element.gauge.GuiEnergyGauge;
import mekanism.client.gui.element.gauge.GuiFluidGauge;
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

public class AnnihilationChamberScreen extends GuiMekanismTile<AnnihilationChamberBlockEntity, MekanismTileContainer<AnnihilationChamberBlockEntity>> {
    /**
     * Setting dynamicSlots lets Mekanism draw slot backgrounds from the container's slots. Setting
     * titleLabelY to 4 raises the title so it clears the gauges that start at y 16.
     */
    public AnnihilationChamberScreen(MekanismTileContainer<AnnihilationChamberBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        dynamicSlots = true;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // The gauge gets the tank and the tile's full chemical tank list, both through suppliers
        // that are re-read on each use.
        addRenderableWidget(new GuiChemicalGauge(() -> tile.antimatterTank, () -> tile.getChemicalTanks(null), GaugeType.STANDARD, this, 7, 16));
        addRenderableWidget(new GuiFluidGauge(() -> tile.waterTank, () -> tile.getFluidTanks(null), GaugeType.STANDARD, this, 28, 16));
        // Each frame the arrow fill follows the value returned by getCycleFraction.
        addRenderableWidget(new GuiProgress(tile::getCycleFraction, ProgressType.LARGE_RIGHT, this, 64, 39));
        addRenderableWidget(new GuiEnergyGauge(tile.getEnergyContainer(), GaugeType.STANDARD, this, 148, 16));
        // The tooltip list is rebuilt every time the tab asks for it, so the generation rate and
        // stored energy stay current.
        addRenderableWidget(new GuiEnergyTab(this, () -> List.of(
                MBALang.ANNIHILATION_OUTPUT.translate(EnergyDisplay.of(tile.getLastGenerationRate())),
                MekanismLang.STORING.translate(EnergyDisplay.of(tile.getEnergyContainer())))));
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title is drawn first, and the superclass then draws the rest of the foreground text.
        renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}

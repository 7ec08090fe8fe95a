/*
 * Screen opened from a casing of the annihilation reactor multiblock. Every element reaches the
 * shared multiblock data through tile.getMultiblock() at the moment it draws, never through a
 * stored reference. Four tank gauges and an energy gauge flank a central text panel. When the
 * structure is formed, the panel shows the tier, temperature and output; otherwise it shows only
 * an incomplete status.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.AnnihilationMultiblockData;

import java.util.ArrayList;
import java.util.List;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.client.gui.element.gauge.GuiEnergyGauge;
import mekanism.client.gui.element.gauge.GuiFluidGauge;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.util.text.EnergyDisplay;
import mekanism.common.util.text.TextUtils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class AnnihilationReactorScreen extends GuiMekanismTile<AnnihilationCasingBlockEntity, MekanismTileContainer<AnnihilationCasingBlockEntity>> {

    public AnnihilationReactorScreen(MekanismTileContainer<AnnihilationCasingBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        dynamicSlots = true;
        // The window is 16 pixels taller than the default. The inventory label is then set 92
        // pixels above the new bottom, so if the base height were 166 the window would be 182 tall
        // and the label would sit at y 90.
        imageHeight += 16;
        inventoryLabelY = imageHeight - 92;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // Each lambda calls getMultiblock() again instead of caching the data, so the gauges
        // follow whatever multiblock the casing currently belongs to.
        addRenderableWidget(new GuiChemicalGauge(() -> tile.getMultiblock().antimatterTank, () -> tile.getMultiblock().getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 17));
        addRenderableWidget(new GuiFluidGauge(() -> tile.getMultiblock().waterTank,  () -> tile.getMultiblock().getFluidTanks(null),
                GaugeType.STANDARD, this, 28, 17));
        addRenderableWidget(new GuiChemicalGauge(() -> tile.getMultiblock().coolantTank, () -> tile.getMultiblock().getChemicalTanks(null),
                GaugeType.STANDARD, this, 49, 17));
        addRenderableWidget(new GuiChemicalGauge(() -> tile.getMultiblock().heatedCoolantTank, () -> tile.getMultiblock().getChemicalTanks(null),
                GaugeType.STANDARD, this, 130, 17));
        // The energy container comes from a supplier wrapped by GuiHelpers.energy, because the
        // multiblock's container is looked up anew each time rather than fixed at construction.
        addRenderableWidget(new GuiEnergyGauge(GuiHelpers.energy(() -> tile.getMultiblock().energyContainer),
                GaugeType.STANDARD, this, 151, 17));
        // At x 70 and 58 wide, the panel fills the gap between the coolant gauge at 49 and the
        // heated coolant gauge at 130.
        addRenderableWidget(new GuiInnerScreen(this, 70, 17, 58, 60, () -> {
            List<Component> list = new ArrayList<>();
            AnnihilationMultiblockData multiblock = tile.getMultiblock();
            // An unformed structure has no meaningful tier, temperature or output, so only the
            // status line is shown.
            if (multiblock.isFormed()) {
                list.add(MBALang.TIER.translate(multiblock.cores));
                // The cast to long drops the fraction before formatting, so a temperature of
                // 1234.9 is shown as 1234.
                list.add(MBALang.TEMPERATURE.translate(TextUtils.format((long) multiblock.getTemperature())));
                list.add(MBALang.ANNIHILATION_OUTPUT.translate(EnergyDisplay.of(multiblock.getLastGenerationRate())));
            } else {
                list.add(MBALang.STATUS_INCOMPLETE.translate());
            }
            return list;
        }));
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}

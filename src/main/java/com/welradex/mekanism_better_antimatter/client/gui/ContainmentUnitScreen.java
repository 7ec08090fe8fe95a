/*
 * Screen for the single-block containment unit. It shows three chemical gauges, for exotic matter,
 * the inactive tank and the active tank, plus a text panel. The panel shows whether the tile
 * reports being inside a field. Every element queries the tile through lambdas, so the screen
 * follows the tile's current state on each render.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.ContainmentUnitBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import java.util.ArrayList;
import java.util.List;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.common.inventory.container.tile.MekanismTileContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class ContainmentUnitScreen extends GuiMekanismTile<ContainmentUnitBlockEntity, MekanismTileContainer<ContainmentUnitBlockEntity>> {

    public ContainmentUnitScreen(MekanismTileContainer<ContainmentUnitBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        dynamicSlots = true;
        // The window is 16 pixels taller than the default, with the inventory label kept 92 pixels
        // above the new bottom edge.
        imageHeight += 16;
        inventoryLabelY = imageHeight - 92;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        addRenderableWidget(new GuiChemicalGauge(() -> tile.exoticMatterTank, () -> tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 17));
        // Each gauge is handed the tile's complete chemical tank list next to its own tank.
        addRenderableWidget(new GuiChemicalGauge(() -> tile.inactiveTank,  () -> tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 28, 17));
        addRenderableWidget(new GuiChemicalGauge(() -> tile.activeTank,  () -> tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 151, 17));
        // At x 49 and 99 wide, the panel ends at x 148, just left of the active tank gauge at 151.
        addRenderableWidget(new GuiInnerScreen(this, 49, 17, 99, 60, () -> {
            List<Component> list = new ArrayList<>();
            // The list is rebuilt every time the panel asks for its text, so the field state
            // follows isInField() without the screen being reopened.
            list.add(tile.isInField() ? MBALang.FIELD_ACTIVE.translate() : MBALang.FIELD_INACTIVE.translate());
            return list;
        }));
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}

/*
 * Screen opened from a casing of the black hole generator multiblock. It shows an exotic matter
 * gauge on the left, an energy gauge on the right and a text panel between them. All of them read
 * tile.getMultiblock() each time they draw. When formed, the panel shows whether the field is
 * stable, the configured energy use per tick and the configured activation radius; otherwise it
 * shows an incomplete status.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.block_entity.BlackHoleCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.BlackHoleMultiblockData;

import java.util.ArrayList;
import java.util.List;

import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.gauge.GaugeType;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.client.gui.element.gauge.GuiEnergyGauge;
import mekanism.common.MekanismLang;
import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.util.text.EnergyDisplay;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class BlackHoleScreen extends GuiMekanismTile<BlackHoleCasingBlockEntity, MekanismTileContainer<BlackHoleCasingBlockEntity>> {

    public BlackHoleScreen(MekanismTileContainer<BlackHoleCasingBlockEntity> container, Inventory inv, Component title) {
        super(container, inv, title);
        dynamicSlots = true;
        // Like the other multiblock screens, this adds 16 pixels of height and sets the inventory
        // label 92 pixels above the new bottom edge.
        imageHeight += 16;
        inventoryLabelY = imageHeight - 92;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        addRenderableWidget(new GuiChemicalGauge(() -> tile.getMultiblock().exoticMatterTank, () -> tile.getMultiblock().getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 17));
        addRenderableWidget(new GuiEnergyGauge(GuiHelpers.energy(() -> tile.getMultiblock().energyContainer),
                GaugeType.STANDARD, this, 151, 17));

        // At x 28 and 120 wide, the panel runs from the right of the chemical gauge to x 148, just
        // before the energy gauge at 151.
        addRenderableWidget(new GuiInnerScreen(this, 28, 17, 120, 38, () -> {
            List<Component> list = new ArrayList<>();
            BlackHoleMultiblockData multiblock = tile.getMultiblock();
            if (multiblock.isFormed()) {
                // The field line depends only on isStable(); formation has already been checked by
                // the enclosing branch.
                list.add(multiblock.isStable() ? MBALang.FIELD_ACTIVE.translate() : MBALang.FIELD_INACTIVE.translate());
                // The energy use and radius lines read the Config values on every render, so they
                // show the configured figures, not a rate measured from the multiblock.
                list.add(MekanismLang.USING.translate(EnergyDisplay.of(Config.BLACKHOLE_ENERGY_PER_TICK.get())));
                list.add(MBALang.FIELD_RADIUS.translate(Config.BLACKHOLE_ACTIVATION_RADIUS.get()));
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

/*
 * A generic screen for any ScrubberBlockEntity subtype, with one output gauge, an energy gauge and
 * a wide panel for status, remaining amount and energy use. The type parameter lets one class
 * serve every scrubber. The panel checks at draw time whether the tile is a
 * RadiationScrubberBlockEntity, which chooses both the wording and the precision of the remaining
 * line. A small switch helper turns the tile's Status into display text.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.RadiationScrubberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ScrubberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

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

public class ScrubberScreen<TILE extends ScrubberBlockEntity>
        extends GuiMekanismTile<TILE, MekanismTileContainer<TILE>> {
    public ScrubberScreen(MekanismTileContainer<TILE> container, Inventory inv, Component title) {
        super(container, inv, title);
        this.dynamicSlots = true;
        this.imageHeight += 16;
        this.inventoryLabelY = this.imageHeight - 92;
        this.titleLabelY = 4;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // The output tank is read through a lambda at draw time, alongside the tile's full tank
        // list.
        this.addRenderableWidget(new GuiChemicalGauge(
                () -> this.tile.outputTank,
                () -> this.tile.getChemicalTanks(null),
                GaugeType.STANDARD, this, 7, 17));
        this.addRenderableWidget(new GuiEnergyGauge(
                this.tile.getEnergyContainer(),
                GaugeType.STANDARD, this, 151, 17));
        // The panel runs 120 pixels, from x 28 to 148, stopping 3 pixels short of the energy gauge
        // at 151. No gauge sits between the output gauge and the energy gauge.
        this.addRenderableWidget(new GuiInnerScreen(this, 28, 17, 120, 60, () -> {
            List<Component> list = new ArrayList<>();
            list.add(status(this.tile.getStatus()));
            // Radiation amounts get three decimals and other kinds get one. A remaining value of
            // 2.3456 prints as 2.346 on a radiation scrubber and as 2.3 otherwise.
            boolean radiation = this.tile instanceof RadiationScrubberBlockEntity;
            String amount = radiation
                    ? String.format("%.3f", this.tile.getRemaining())
                    : String.format("%.1f", this.tile.getRemaining());
            list.add((radiation ? MBALang.SCRUBBER_REMAINING_RADIATION : MBALang.SCRUBBER_REMAINING_EXOTIC)
                    .translate(amount));
            // Energy use is read per tile through the instance getEnergyPerTick.
            list.add(MekanismLang.USING.translate(EnergyDisplay.of(this.tile.getEnergyPerTick())));
            return list;
        }));
    }

    /**
     * Maps each Status constant to its translated line. The switch expression has no default, so a
     * new Status constant without a case here stops compilation.
     */
    private static Component status(ScrubberBlockEntity.Status status) {
        return switch (status) {
            case SCRUBBING -> MBALang.SCRUBBER_SCRUBBING.translate();
            case CLEAN -> MBALang.SCRUBBER_CLEAN.translate();
            case TANK_FULL -> MBALang.SCRUBBER_TANK_FULL.translate();
            case NO_POWER -> MBALang.SCRUBBER_NO_POWER.translate();
            case DISABLED -> MBALang.SCRUBBER_DISABLED.translate();
        };
    }

    @Override
    protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The title is drawn first, then the inherited foreground text.
        this.renderTitleText(guiGraphics);
        super.drawForegroundText(guiGraphics, mouseX, mouseY);
    }
}

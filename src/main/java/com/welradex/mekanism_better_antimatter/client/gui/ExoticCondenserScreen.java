/*
 * Draws the client screen for a condenser multiblock opened through one of its casing blocks:
 * three chemical gauges for antimatter, polonium and exotic matter, an energy gauge and a text
 * panel between them. Every widget reads through lambdas that call getMultiblock() each time they
 * are read, so the values follow the casing's current structure instead of a snapshot. Until the
 * structure is formed the panel reports only an incomplete status. Once formed, it lists tier, run
 * state, cycle progress and energy use.
 */
package com.welradex.mekanism_better_antimatter.client.gui;

import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CondenserMultiblockData;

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
import mekanism.common.util.text.TextUtils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class ExoticCondenserScreen extends GuiMekanismTile<ExoticCasingBlockEntity, MekanismTileContainer<ExoticCasingBlockEntity>> {
   public ExoticCondenserScreen(MekanismTileContainer<ExoticCasingBlockEntity> container, Inventory inv, Component title) {
      super(container, inv, title);
      this.dynamicSlots = true;
      // The frame grows by 16 pixels, and the inventory label is then set 92 pixels above the new
      // bottom. The order matters because the label is computed from the enlarged height. If the
      // base height were 166, it becomes 182 and the label sits at 90; computed before the change,
      // it would sit 16 pixels higher.
      this.imageHeight += 16;
      this.inventoryLabelY = this.imageHeight - 92;
      this.titleLabelY = 4;
   }

   @Override
   protected void addGuiElements() {
      super.addGuiElements();
      // The lookup sits inside the lambda, so the gauge follows whatever multiblock
      // the casing belongs to at draw time, not the one present when the screen opened.
      this.addRenderableWidget(new GuiChemicalGauge(() -> this.tile.getMultiblock().antimatterTank, () -> this.tile.getMultiblock().getChemicalTanks(null), GaugeType.STANDARD, this, 7, 17));
      this.addRenderableWidget(new GuiChemicalGauge(() -> this.tile.getMultiblock().poloniumTank, () -> this.tile.getMultiblock().getChemicalTanks(null), GaugeType.STANDARD, this, 28, 17));
      this.addRenderableWidget(new GuiChemicalGauge(() -> this.tile.getMultiblock().exoticMatterTank, () -> this.tile.getMultiblock().getChemicalTanks(null), GaugeType.STANDARD, this, 130, 17));
      // GuiHelpers.energy wraps the supplier so that energy and capacity are fetched from the
      // current multiblock on every read. Passing energyContainer directly would tie the gauge to
      // one container object.
      this.addRenderableWidget(new GuiEnergyGauge(GuiHelpers.energy(() -> this.tile.getMultiblock().energyContainer), GaugeType.STANDARD, this, 151, 17));
      // The supplier starts from a fresh list each time it is called, so the lines always reflect
      // the multiblock's state at that call.
      this.addRenderableWidget(new GuiInnerScreen(this, 49, 17, 78, 60, () -> {
         List<Component> list = new ArrayList<>();
         CondenserMultiblockData multiblock = this.tile.getMultiblock();
         // An unformed structure gets the single incomplete line. The early return skips every
         // stat line below.
         if (!multiblock.isFormed()) {
            list.add(MBALang.STATUS_INCOMPLETE.translate());
            return list;
         }
         list.add(MBALang.TIER.translate(multiblock.cores));
         // Active or idle comes from isRunning().
         list.add(MekanismLang.STATUS.translate(multiblock.isRunning() ? MekanismLang.ACTIVE : MekanismLang.IDLE));
         // The cycle fraction is turned into a percentage string by TextUtils.getPercent.
         list.add(MekanismLang.PROGRESS.translate(TextUtils.getPercent(multiblock.getCycleFraction())));
         list.add(MekanismLang.USING.translate(EnergyDisplay.of(multiblock.energyPerTick())));
         return list;
      }));
   }

   @Override
   protected void drawForegroundText(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY) {
      // The title is drawn first, then the inherited foreground pass runs.
      this.renderTitleText(guiGraphics);
      super.drawForegroundText(guiGraphics, mouseX, mouseY);
   }
}

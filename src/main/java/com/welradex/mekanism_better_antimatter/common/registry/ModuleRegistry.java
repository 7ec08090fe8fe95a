/*
 * Declares the mod's Mekanism gear modules on one register, each tied to its installable item in
 * ItemRegistry through a supplier so neither class needs the other initialised first. Four carry
 * an instance class; the exotic shielding unit is a marker with no per-module class. The builder
 * options set install limits or HUD rendering.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import com.welradex.mekanism_better_antimatter.common.gear.ModuleAntimatterCellUnit;
import com.welradex.mekanism_better_antimatter.common.gear.ModuleAntimatterReactorUnit;
import com.welradex.mekanism_better_antimatter.common.gear.ModuleExoticDosimeterUnit;
import com.welradex.mekanism_better_antimatter.common.gear.ModuleExoticGeigerUnit;

import mekanism.api.gear.ModuleData;
import mekanism.common.registration.impl.ModuleDeferredRegister;
import mekanism.common.registration.impl.ModuleRegistryObject;

public class ModuleRegistry {
  public static final ModuleDeferredRegister MODULES = new ModuleDeferredRegister("mekanism_better_antimatter");

  public static final ModuleRegistryObject<ModuleAntimatterReactorUnit> ANTIMATTER_REACTOR_UNIT =
      MODULES.registerInstanced("antimatter_reactor_unit", ModuleAntimatterReactorUnit::new, () -> ItemRegistry.MODULE_ANTIMATTER_REACTOR,
          builder -> builder.maxStackSize(4)
      );
  public static final ModuleRegistryObject<?> EXOTIC_SHIELDING_UNIT =
      MODULES.registerMarker("exotic_shielding_unit", () -> ItemRegistry.MODULE_EXOTIC_SHIELDING);
  public static final ModuleRegistryObject<ModuleExoticGeigerUnit> EXOTIC_GEIGER_UNIT =
      MODULES.registerInstanced("exotic_geiger_unit", ModuleExoticGeigerUnit::new, () -> ItemRegistry.MODULE_EXOTIC_GEIGER,
          ModuleData.ModuleDataBuilder::rendersHUD
      );
  public static final ModuleRegistryObject<ModuleExoticDosimeterUnit> EXOTIC_DOSIMETER_UNIT =
      MODULES.registerInstanced("exotic_dosimeter_unit", ModuleExoticDosimeterUnit::new, () -> ItemRegistry.MODULE_EXOTIC_DOSIMETER,
          ModuleData.ModuleDataBuilder::rendersHUD
      );
  public static final ModuleRegistryObject<ModuleAntimatterCellUnit> ANTIMATTER_CELL_UNIT =
      MODULES.registerInstanced("antimatter_cell_unit", ModuleAntimatterCellUnit::new, () -> ItemRegistry.MODULE_ANTIMATTER_CELL,
          builder -> builder.maxStackSize(1)
      );
}

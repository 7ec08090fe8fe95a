package com.welradex.mekanism_better_antimatter.common.gear;

import mekanism.api.annotations.ParametersAreNotNullByDefault;
import mekanism.api.gear.ICustomModule;

/**
 * Marker module with no behaviour of its own.
 */
@ParametersAreNotNullByDefault
public class ModuleAntimatterCellUnit implements ICustomModule<ModuleAntimatterCellUnit> {
}

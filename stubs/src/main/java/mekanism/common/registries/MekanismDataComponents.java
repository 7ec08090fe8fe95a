// Stand-in for Mekanism: the data components Mekanism keeps on item stacks.
package mekanism.common.registries;

import mekanism.common.attachments.containers.chemical.AttachedChemicals;

import net.minecraft.core.component.DataComponentType;

public final class MekanismDataComponents {
    private MekanismDataComponents() {
    }

    public static final DataComponentType<AttachedChemicals> ATTACHED_CHEMICALS = new DataComponentType.Builder<AttachedChemicals>().build();
}

// Stand-in for Mekanism: the chemicals kept on an item, one stack per tank.
package mekanism.common.attachments.containers.chemical;

import java.util.List;

import mekanism.api.chemical.ChemicalStack;

public record AttachedChemicals(List<ChemicalStack> containers) {
    public AttachedChemicals {
        containers = List.copyOf(containers);
    }
}

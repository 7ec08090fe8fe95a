// Stand-in for Mekanism: the small icon drawn over a GUI slot.
package mekanism.common.inventory.container.slot;

public enum SlotOverlay {
    MINUS,
    PLUS,
    POWER,
    INPUT,
    OUTPUT,
    CHECK,
    X;
}

// Stand-in for Mekanism: machine upgrade kinds.
package mekanism.api;

public enum Upgrade {
    SPEED(8),
    ENERGY(8),
    FILTER(1),
    GAS(8),
    MUFFLING(4),
    ANCHOR(1),
    STONE_GENERATOR(1);

    private final int maxStack;

    Upgrade(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMax() {
        return maxStack;
    }
}

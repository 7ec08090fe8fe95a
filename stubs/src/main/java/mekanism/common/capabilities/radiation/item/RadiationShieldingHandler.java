// Stand-in for Mekanism: a fixed radiation shielding value for an item.
package mekanism.common.capabilities.radiation.item;

import mekanism.api.radiation.capability.IRadiationShielding;

public final class RadiationShieldingHandler implements IRadiationShielding {
    private final double shielding;

    private RadiationShieldingHandler(double shielding) {
        this.shielding = shielding;
    }

    public static RadiationShieldingHandler create(double shielding) {
        return new RadiationShieldingHandler(Math.max(0, Math.min(1, shielding)));
    }

    @Override
    public double getRadiationShielding() {
        return shielding;
    }
}

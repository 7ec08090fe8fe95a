package com.welradex.mekanism_better_antimatter.common.hazard;

/**
 * A fractional contribution to exotic-matter shielding. Expose it as an
 * {@link ExoticShielding#CAPABILITY} on an item.
 */
@FunctionalInterface
public interface IExoticShielding {

    /** The portion of exotic-matter exposure this source of shielding absorbs. */
    double getExoticShielding();
}

// Stand-in for Mekanism: how much radiation an item (armour piece) shields, 0..1.
package mekanism.api.radiation.capability;

@FunctionalInterface
public interface IRadiationShielding {
    double getRadiationShielding();
}

// Stand-in for Mekanism: an item that registers its own capabilities (its deferred register calls it).
package mekanism.common.item;

import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public interface ICapabilityAware {
    void attachCapabilities(RegisterCapabilitiesEvent event);
}

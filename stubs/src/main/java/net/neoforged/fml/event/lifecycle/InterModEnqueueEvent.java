// Stand-in for NeoForge FML: lifecycle stage in which mods queue messages for other mods.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class InterModEnqueueEvent extends Event implements IModBusEvent {
}

// Stand-in for NeoForge FML: marker for events posted on a mod's own bus rather than the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}

// Stand-in for Minecraft: the order of scheduled ticks due in the same game tick (lower runs first).
package net.minecraft.world.ticks;

public enum TickPriority {
    EXTREMELY_HIGH,
    VERY_HIGH,
    HIGH,
    NORMAL,
    LOW,
    VERY_LOW,
    EXTREMELY_LOW
}

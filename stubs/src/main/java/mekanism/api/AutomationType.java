// Stand-in for Mekanism: who is moving contents (pipes, the machine itself, a player).
package mekanism.api;

public enum AutomationType {
    EXTERNAL,
    INTERNAL,
    MANUAL;
}

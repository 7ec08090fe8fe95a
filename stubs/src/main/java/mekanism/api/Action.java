// Stand-in for Mekanism: whether an operation is simulated or executed.
package mekanism.api;

public enum Action {
    EXECUTE,
    SIMULATE;

    public boolean execute() {
        return this == EXECUTE;
    }

    public static Action get(boolean execute) {
        return execute ? EXECUTE : SIMULATE;
    }
}

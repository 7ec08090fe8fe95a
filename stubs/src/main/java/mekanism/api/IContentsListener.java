// Stand-in for Mekanism: notified when a container's contents change.
package mekanism.api;

@FunctionalInterface
public interface IContentsListener {
    void onContentsChanged();
}

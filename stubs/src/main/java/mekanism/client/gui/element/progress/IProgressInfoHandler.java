// Stand-in for Mekanism: where a progress bar reads its progress (0..1).
package mekanism.client.gui.element.progress;

@FunctionalInterface
public interface IProgressInfoHandler {
    double getProgress();
}

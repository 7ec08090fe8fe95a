// Stand-in for Mekanism: what GUI elements know about the screen they sit in.
package mekanism.client.gui;

public interface IGuiWrapper {
    int getLeft();

    int getTop();

    int getXSize();

    int getYSize();
}

// Stand-in for Mekanism: what GUI elements know about the screen they sit in.
package mekanism.client.gui;

public interface IGuiWrapper {

    /** Left edge of the screen's image, in screen coordinates. */
    int getLeft();

    /** Top edge of the screen's image, in screen coordinates. */
    int getTop();

    int getXSize();

    int getYSize();
}

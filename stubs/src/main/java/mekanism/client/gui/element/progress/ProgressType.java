// Stand-in for Mekanism: shapes and directions of progress bars.
package mekanism.client.gui.element.progress;

public enum ProgressType {
    BAR(25, 9, true),
    LARGE_RIGHT(48, 8, true),
    LARGE_LEFT(48, 8, true),
    RIGHT(32, 8, true),
    UP(8, 20, false),
    DOWN(8, 20, false);

    private final int width;
    private final int height;
    private final boolean horizontal;

    ProgressType(int width, int height, boolean horizontal) {
        this.width = width;
        this.height = height;
        this.horizontal = horizontal;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isHorizontal() {
        return horizontal;
    }
}

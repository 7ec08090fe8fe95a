// Stand-in for Mekanism: the sizes of tank gauges.
package mekanism.client.gui.element.gauge;

public enum GaugeType {
    SMALL(18, 30),
    STANDARD(18, 60),
    MEDIUM(36, 60),
    WIDE(66, 50);

    private final int width;
    private final int height;

    GaugeType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getGaugeWidth() {
        return width;
    }

    public int getGaugeHeight() {
        return height;
    }
}

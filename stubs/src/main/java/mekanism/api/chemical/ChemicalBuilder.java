// Stand-in for Mekanism: the properties a chemical is made from.
package mekanism.api.chemical;

public class ChemicalBuilder {
    private int tint = 0xFFFFFF;
    private double radioactivity;
    /**
     * This stub has no setter, so it stays false, while Mekanism's builder offers hidden().
     */
    private boolean hidden;

    protected ChemicalBuilder() {
    }

    public static ChemicalBuilder builder() {
        return new ChemicalBuilder();
    }

    public ChemicalBuilder tint(int tint) {
        this.tint = tint;
        return this;
    }

    public ChemicalBuilder radioactivity(double radioactivity) {
        this.radioactivity = radioactivity;
        return this;
    }

    public int getTint() {
        return tint;
    }

    public double getRadioactivity() {
        return radioactivity;
    }

    public boolean isHidden() {
        return hidden;
    }
}

// Stand-in for Mekanism: a chemical type (gas, slurry, ...).
package mekanism.api.chemical;

import net.minecraft.core.Holder;

public class Chemical {
    private final int tint;
    /**
     * In this stub radioactivity is a plain number, while Mekanism stores it as a radiation
     * attribute on the chemical.
     */
    private final double radioactivity;
    private final boolean hidden;
    private final boolean empty;

    public Chemical(ChemicalBuilder builder) {
        this(builder, false);
    }

    protected Chemical(ChemicalBuilder builder, boolean empty) {
        this.tint = builder.getTint();
        this.radioactivity = builder.getRadioactivity();
        this.hidden = builder.isHidden();
        this.empty = empty;
    }

    static Chemical createEmpty() {
        return new Chemical(ChemicalBuilder.builder().tint(0), true);
    }

    public int getTint() {
        return tint;
    }

    public boolean isEmptyType() {
        return empty;
    }

    public boolean isRadioactive() {
        return radioactivity > 0;
    }

    public double getRadioactivity() {
        return radioactivity;
    }

    public boolean is(Holder<Chemical> holder) {
        return holder != null && holder.value() == this;
    }

    @Override
    public String toString() {
        return empty ? "Chemical[empty]" : "Chemical[tint=" + Integer.toHexString(tint) + "]";
    }
}

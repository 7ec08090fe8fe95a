// Stand-in for Mekanism: an amount (mB) of one chemical.
package mekanism.api.chemical;

import java.util.Objects;

import net.minecraft.core.Holder;

public final class ChemicalStack {
    public static final Chemical EMPTY_CHEMICAL = Chemical.createEmpty();
    public static final ChemicalStack EMPTY = new ChemicalStack(EMPTY_CHEMICAL, 0);

    private final Chemical chemical;
    private long amount;

    public ChemicalStack(Chemical chemical, long amount) {
        this.chemical = chemical == null ? EMPTY_CHEMICAL : chemical;
        this.amount = amount;
    }

    public ChemicalStack(Holder<Chemical> chemical, long amount) {
        this(chemical.value(), amount);
    }

    public Chemical getChemical() {
        return isEmpty() ? EMPTY_CHEMICAL : chemical;
    }

    public long getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void setAmount(long amount) {
        if (this == EMPTY) {
            throw new IllegalStateException("Can't modify the empty stack");
        }
        this.amount = amount;
    }

    public void grow(long amount) {
        setAmount(this.amount + amount);
    }

    public void shrink(long amount) {
        setAmount(this.amount - amount);
    }

    public boolean isEmpty() {
        return this == EMPTY || chemical.isEmptyType() || amount <= 0;
    }

    public ChemicalStack copy() {
        return isEmpty() ? EMPTY : new ChemicalStack(chemical, amount);
    }

    public ChemicalStack copyWithAmount(long amount) {
        return isEmpty() || amount <= 0 ? EMPTY : new ChemicalStack(chemical, amount);
    }

    public boolean is(Holder<Chemical> holder) {
        return holder != null && !isEmpty() && holder.value() == chemical;
    }

    public boolean isSameType(ChemicalStack other) {
        return getChemical() == other.getChemical();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChemicalStack other && isSameType(other) && getAmount() == other.getAmount();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getChemical(), getAmount());
    }

    @Override
    public String toString() {
        return getAmount() + " mB of " + getChemical();
    }
}

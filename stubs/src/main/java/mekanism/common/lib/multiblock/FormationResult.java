// Stand-in for Mekanism: outcome of a multiblock formation attempt.
package mekanism.common.lib.multiblock;

import mekanism.api.text.ILangEntry;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public final class FormationResult {
    public static final FormationResult SUCCESS = new FormationResult(true, null);

    private final boolean formed;
    @Nullable
    private final Component resultText;

    private FormationResult(boolean formed, @Nullable Component resultText) {
        this.formed = formed;
        this.resultText = resultText;
    }

    public static FormationResult fail(ILangEntry text, Object... args) {
        return fail(text.translate(args));
    }

    public static FormationResult fail(Component text) {
        return new FormationResult(false, text);
    }

    public boolean isFormed() {
        return formed;
    }

    @Nullable
    public Component getResultText() {
        return resultText;
    }

    @Override
    public String toString() {
        return formed ? "FormationResult[formed]" : "FormationResult[failed: " + (resultText == null ? "" : resultText.getString()) + "]";
    }
}

// Stand-in for Minecraft: a creative inventory tab; buildContents runs its display-items generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.title;
        this.iconGenerator = builder.icon;
        this.displayItemsGenerator = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> out = new ArrayList<>();
        displayItemsGenerator.accept(parameters, new Output() {
            @Override
            public void accept(ItemStack stack) {
                // Only empty stacks are rejected here; Minecraft's builder also throws on
                // duplicate stacks and on any stack whose count is not exactly 1.
                if (stack.isEmpty()) {
                    throw new IllegalArgumentException("Empty stack added to creative tab " + displayName.getString());
                }
                out.add(stack);
            }
        });
        displayItems.clear();
        displayItems.addAll(out);
    }

    public List<ItemStack> getDisplayItems() {
        return Collections.unmodifiableList(displayItems);
    }

    public record ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) {
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItems = (parameters, output) -> {
        };

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.displayItems = generator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}

// Stand-in for Minecraft: a test matching item stacks (by item or tag).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import org.jetbrains.annotations.Nullable;

/**
 * Matches a non-empty stack by item list or tag; unlike Minecraft, EMPTY rejects an empty stack.
 */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);

    private final List<Item> items;
    private final @Nullable TagKey<Item> tag;

    private Ingredient(List<Item> items, @Nullable TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null || stack.isEmpty()) return false;
        return items.contains(stack.getItem()) || (tag != null && stack.is(tag));
    }

    public boolean isEmpty() {
        return items.isEmpty() && tag == null;
    }
}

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

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);

    private final List<Item> items;
    private final @Nullable TagKey<Item> tag;

    private Ingredient(List<Item> items, @Nullable TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null);
    }

    public static Ingredient of(ItemStack... stacks) {
        return new Ingredient(Arrays.stream(stacks).filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList(), null);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(), tag);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null || stack.isEmpty()) return false;
        return items.contains(stack.getItem()) || (tag != null && stack.is(tag));
    }

    public boolean isEmpty() {
        return items.isEmpty() && tag == null;
    }

    /** The listed items as stacks (items of a tag are not enumerated). */
    public ItemStack[] getItems() {
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }
}

// Stand-in for JEI: loads JEI plugins and keeps the info pages they register, per item, for reading.
package standin.plugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Calls each plugin's registerRecipes once, throwing on a repeated plugin id, and files every info
 * page under the item of each stack it names, so stacks of one item share pages and getInfo joins
 * that item's pages in order.
 */
public class JeiRuntime implements IRecipeRegistration {
    private final List<ResourceLocation> pluginUids = new ArrayList<>();
    private final Map<Item, List<List<Component>>> infoPages = new LinkedHashMap<>();

    public void load(List<IModPlugin> plugins) {
        for (IModPlugin plugin : plugins) {
            ResourceLocation uid = plugin.getPluginUid();
            if (pluginUids.contains(uid)) {
                throw new IllegalStateException("Duplicate JEI plugin id " + uid);
            }
            pluginUids.add(uid);
            plugin.registerRecipes(this);
        }
    }

    @Override
    public void addItemStackInfo(ItemStack stack, Component... description) {
        addItemStackInfo(List.of(stack), description);
    }

    @Override
    public void addItemStackInfo(List<ItemStack> stacks, Component... description) {
        if (stacks.isEmpty()) {
            throw new IllegalArgumentException("No stacks given for an info page");
        }
        List<Component> page = List.of(description);
        for (ItemStack stack : stacks) {
            if (stack.isEmpty()) {
                throw new IllegalArgumentException("Info page added to an empty stack");
            }
            infoPages.computeIfAbsent(stack.getItem(), item -> new ArrayList<>()).add(page);
        }
    }

    public List<ResourceLocation> getPluginUids() {
        return Collections.unmodifiableList(pluginUids);
    }

    public List<List<Component>> getInfoPages(ItemLike item) {
        return Collections.unmodifiableList(infoPages.getOrDefault(item.asItem(), List.of()));
    }

    public List<Component> getInfo(ItemLike item) {
        List<Component> lines = new ArrayList<>();
        getInfoPages(item).forEach(lines::addAll);
        return lines;
    }

    public List<Item> getItemsWithInfo() {
        return List.copyOf(infoPages.keySet());
    }
}

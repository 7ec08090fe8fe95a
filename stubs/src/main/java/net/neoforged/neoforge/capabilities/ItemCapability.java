// Stand-in for NeoForge: a capability looked up on item stacks; keeps the providers registered for it.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class ItemCapability<T, C> {
    private static final Map<ResourceLocation, ItemCapability<?, ?>> BY_NAME = new HashMap<>();

    private final ResourceLocation name;
    private final Class<T> typeClass;
    private final Class<C> contextClass;
    private final Map<Item, List<ICapabilityProvider<ItemStack, C, T>>> providers = new HashMap<>();

    private ItemCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        this.name = name;
        this.typeClass = typeClass;
        this.contextClass = contextClass;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T, C> ItemCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        ItemCapability<?, ?> existing = BY_NAME.get(name);
        if (existing != null) {
            if (existing.typeClass != typeClass || existing.contextClass != contextClass) {
                throw new IllegalArgumentException("Item capability " + name + " already exists with other types");
            }
            return (ItemCapability<T, C>) existing;
        }
        ItemCapability<T, C> created = new ItemCapability<>(name, typeClass, contextClass);
        BY_NAME.put(name, created);
        return created;
    }

    public static <T> ItemCapability<T, @Nullable Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, Void.class);
    }

    void addProvider(Item item, ICapabilityProvider<ItemStack, C, T> provider) {
        providers.computeIfAbsent(item, i -> new ArrayList<>()).add(provider);
    }

    @Nullable
    public T getCapability(ItemStack stack, C context) {
        if (stack.isEmpty()) {
            return null;
        }
        for (ICapabilityProvider<ItemStack, C, T> provider : providers.getOrDefault(stack.getItem(), List.of())) {
            T found = provider.getCapability(stack, context);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ItemCapability[" + name + "]";
    }
}

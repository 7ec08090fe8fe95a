// Stand-in for Mekanism: a registry holder for an item, with the containers the item carries.
package mekanism.common.registration.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.attachments.containers.ItemContainerFactory;
import mekanism.common.item.ICapabilityAware;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ItemRegistryObject<ITEM extends Item> extends DeferredHolder<Item, ITEM> implements ItemLike {
    private final Map<ContainerType<?, ?, ?>, Supplier<? extends ItemContainerFactory<?>>> attachedContainers = new LinkedHashMap<>();

    public ItemRegistryObject(ResourceKey<Item> key) {
        super(key);
    }

    @Override
    public ITEM asItem() {
        return get();
    }

    public <CONTAINER> ItemRegistryObject<ITEM> addAttachedContainerCapabilities(ContainerType<CONTAINER, ?, ?> type,
          Supplier<? extends ItemContainerFactory<CONTAINER>> defaultCreators) {
        attachedContainers.put(type, defaultCreators);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void registerCapabilities(RegisterCapabilitiesEvent event) {
        ITEM item = get();
        for (Map.Entry<ContainerType<?, ?, ?>, Supplier<? extends ItemContainerFactory<?>>> entry : attachedContainers.entrySet()) {
            ContainerType type = entry.getKey();
            type.addItem(item, entry.getValue().get());
            type.registerItemCapability(event, item);
        }
        if (item instanceof ICapabilityAware aware) {
            aware.attachCapabilities(event);
        }
    }
}

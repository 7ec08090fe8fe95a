// Stand-in for Mekanism: the modules installed on item stacks (kept per stack), and the module helper.
package mekanism.common.attachments.component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import mekanism.api.energy.IEnergyContainer;
import mekanism.api.gear.ICustomModule;
import mekanism.api.gear.IHUDElement;
import mekanism.api.gear.IModule;
import mekanism.api.gear.IModuleContainer;
import mekanism.api.gear.IModuleHelper;
import mekanism.api.gear.ModuleData;
import mekanism.api.providers.IModuleDataProvider;
import mekanism.common.attachments.containers.ContainerType;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class ItemModules implements IModuleHelper {
    public static final ItemModules HELPER = new ItemModules();

    /**
     * The modules live in this weak map, keyed by the ItemStack object itself, because ItemStack
     * does not override equals. So a copied stack starts with no modules, and an entry goes away
     * once its stack is unreachable. In Mekanism, installed modules are a data component on the
     * stack, and copies carry them.
     */
    private final Map<ItemStack, Container> containers = Collections.synchronizedMap(new WeakHashMap<>());

    private ItemModules() {
    }

    public Container getOrCreate(ItemStack stack) {
        return containers.computeIfAbsent(stack, s -> new Container());
    }

    public int install(ItemStack stack, IModuleDataProvider<?> type, int count) {
        return getOrCreate(stack).install(type.getModuleData(), count);
    }

    public int remove(ItemStack stack, IModuleDataProvider<?> type, int count) {
        Container container = containers.get(stack);
        return container == null ? 0 : container.remove(type.getModuleData(), count);
    }

    public void setEnabled(ItemStack stack, IModuleDataProvider<?> type, boolean enabled) {
        Container container = containers.get(stack);
        ModuleInstance<?> module = container == null ? null : container.modules.get(type.getModuleData());
        if (module != null) {
            module.enabled = enabled;
        }
    }

    public void tickServer(ItemStack stack, Player player) {
        Container container = containers.get(stack);
        if (container != null) {
            for (ModuleInstance<?> module : new ArrayList<>(container.modules.values())) {
                if (module.isEnabled()) {
                    module.tickServer(container, stack, player);
                }
            }
        }
    }

    public void addHUDElements(ItemStack stack, Player player, Consumer<IHUDElement> adder) {
        Container container = containers.get(stack);
        if (container != null) {
            for (ModuleInstance<?> module : new ArrayList<>(container.modules.values())) {
                if (module.getData().isRendersHUD()) {
                    module.addHUDElements(container, stack, player, adder);
                }
            }
        }
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <MODULE extends ICustomModule<MODULE>> IModule<MODULE> getModule(ItemStack stack, IModuleDataProvider<MODULE> type) {
        Container container = containers.get(stack);
        return container == null ? null : container.get(type);
    }

    @Override
    public boolean isEnabled(ItemStack stack, IModuleDataProvider<?> type) {
        Container container = containers.get(stack);
        ModuleInstance<?> module = container == null ? null : container.modules.get(type.getModuleData());
        return module != null && module.isEnabled();
    }

    @Nullable
    @Override
    public IModuleContainer getModuleContainer(ItemStack stack) {
        return containers.get(stack);
    }

    @Override
    public IHUDElement hudElement(ResourceLocation icon, Component text, IHUDElement.HUDColor color) {
        return new HUDElement(icon, text, color);
    }

    private record HUDElement(ResourceLocation icon, Component text, HUDColor color) implements IHUDElement {
        @Override
        public ResourceLocation getIcon() {
            return icon;
        }

        @Override
        public Component getText() {
            return text;
        }

        @Override
        public HUDColor getColor() {
            return color;
        }
    }

    public static final class Container implements IModuleContainer {
        private final Map<ModuleData<?>, ModuleInstance<?>> modules = new LinkedHashMap<>();

        private <MODULE extends ICustomModule<MODULE>> int install(ModuleData<MODULE> data, int count) {
            @SuppressWarnings("unchecked")
            ModuleInstance<MODULE> module = (ModuleInstance<MODULE>) modules.get(data);
            int current = module == null ? 0 : module.installed;
            int added = Math.min(count, data.getMaxStackSize() - current);
            if (added <= 0) {
                return 0;
            }
            if (module == null) {
                modules.put(data, new ModuleInstance<>(data, added));
            } else {
                module.installed += added;
            }
            return added;
        }

        private int remove(ModuleData<?> data, int count) {
            ModuleInstance<?> module = modules.get(data);
            if (module == null) {
                return 0;
            }
            int removed = Math.min(count, module.installed);
            module.installed -= removed;
            if (module.installed <= 0) {
                modules.remove(data);
            }
            return removed;
        }

        @Override
        public Collection<? extends IModule<?>> modules() {
            return Collections.unmodifiableCollection(modules.values());
        }

        @Nullable
        @Override
        @SuppressWarnings("unchecked")
        public <MODULE extends ICustomModule<MODULE>> IModule<MODULE> get(IModuleDataProvider<MODULE> type) {
            return (IModule<MODULE>) modules.get(type.getModuleData());
        }
    }

    private static final class ModuleInstance<MODULE extends ICustomModule<MODULE>> implements IModule<MODULE> {
        private final ModuleData<MODULE> data;
        private final MODULE custom;
        private int installed;
        private boolean enabled = true;

        private ModuleInstance(ModuleData<MODULE> data, int installed) {
            this.data = data;
            this.custom = data.createCustomInstance();
            this.installed = installed;
        }

        @Override
        public MODULE getCustomInstance() {
            return custom;
        }

        @Override
        public ModuleData<MODULE> getData() {
            return data;
        }

        @Override
        public int getInstalledCount() {
            return installed;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Nullable
        @Override
        public IEnergyContainer getEnergyContainer(ItemStack stack) {
            var containers = ContainerType.ENERGY.getAttachedContainers(stack);
            return containers.isEmpty() ? null : containers.get(0);
        }

        private void tickServer(IModuleContainer container, ItemStack stack, Player player) {
            custom.tickServer(this, container, stack, player);
        }

        private void addHUDElements(IModuleContainer container, ItemStack stack, Player player, Consumer<IHUDElement> adder) {
            custom.addHUDElements(this, container, stack, player, adder);
        }
    }
}

// Stand-in for Mekanism: the registered description of a module type.
package mekanism.api.gear;

import java.util.Objects;
import java.util.function.Supplier;

import mekanism.api.providers.IModuleDataProvider;

import net.minecraft.world.level.ItemLike;

public class ModuleData<MODULE extends ICustomModule<MODULE>> implements IModuleDataProvider<MODULE> {
    private final Supplier<MODULE> customModule;
    private final Supplier<? extends ItemLike> itemProvider;
    private final int maxStackSize;
    private final boolean rendersHUD;
    private final boolean noDisable;

    public ModuleData(ModuleDataBuilder<MODULE> builder) {
        this.customModule = builder.customModule;
        this.itemProvider = builder.itemProvider;
        this.maxStackSize = builder.maxStackSize;
        this.rendersHUD = builder.rendersHUD;
        this.noDisable = builder.noDisable;
    }

    @Override
    public ModuleData<MODULE> getModuleData() {
        return this;
    }

    public MODULE createCustomInstance() {
        return customModule.get();
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public boolean isRendersHUD() {
        return rendersHUD;
    }

    public static class ModuleDataBuilder<MODULE extends ICustomModule<MODULE>> {
        private final Supplier<MODULE> customModule;
        private final Supplier<? extends ItemLike> itemProvider;
        private int maxStackSize = 1;
        private boolean rendersHUD;
        /**
         * The builder has no method that sets noDisable, so it stays false for every module built
         * here; Mekanism's builder has noDisable() to mark a module that cannot be turned off.
         */
        private boolean noDisable;

        private ModuleDataBuilder(Supplier<MODULE> customModule, Supplier<? extends ItemLike> itemProvider) {
            this.customModule = Objects.requireNonNull(customModule);
            this.itemProvider = Objects.requireNonNull(itemProvider);
        }

        public static <MODULE extends ICustomModule<MODULE>> ModuleDataBuilder<MODULE> custom(Supplier<MODULE> customModule,
              Supplier<? extends ItemLike> itemProvider) {
            return new ModuleDataBuilder<>(customModule, itemProvider);
        }

        public static ModuleDataBuilder<MarkerModule> marker(Supplier<? extends ItemLike> itemProvider) {
            return new ModuleDataBuilder<>(MarkerModule::new, itemProvider);
        }

        public ModuleDataBuilder<MODULE> maxStackSize(int maxStackSize) {
            if (maxStackSize <= 0) {
                throw new IllegalArgumentException("Max stack size must be at least one");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        public ModuleDataBuilder<MODULE> rendersHUD() {
            this.rendersHUD = true;
            return this;
        }
    }

    public static final class MarkerModule implements ICustomModule<MarkerModule> {
    }
}

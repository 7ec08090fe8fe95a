// Stand-in for Jade: loads Jade plugins, keeps their registrations and builds a block's tooltip from them.
package standin.plugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.config.IPluginConfig;

/**
 * Keeps providers and config keys in the order plugins register them, and builds a tooltip in one
 * call: each data provider whose target matches the block entity fills the server data, then each
 * component provider whose target matches the block adds lines, with a provider skipped only when
 * its key is set false, since unknown keys read as true. Unlike Jade, which gathers server data on
 * the server and sends it to the client, both steps here run in the same call against the given
 * level.
 */
public class JadeRuntime implements IWailaCommonRegistration, IWailaClientRegistration, IPluginConfig {
    public record DataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> target) {
    }

    public record ComponentProvider(IBlockComponentProvider provider, Class<? extends Block> target) {
    }

    private final List<DataProvider> dataProviders = new ArrayList<>();
    private final List<ComponentProvider> componentProviders = new ArrayList<>();
    private final Map<ResourceLocation, Boolean> config = new LinkedHashMap<>();

    public void loadCommon(List<IWailaPlugin> plugins) {
        plugins.forEach(plugin -> plugin.register(this));
    }

    public void loadClient(List<IWailaPlugin> plugins) {
        plugins.forEach(plugin -> plugin.registerClient(this));
    }

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass) {
        dataProviders.add(new DataProvider(provider, blockEntityClass));
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        componentProviders.add(new ComponentProvider(provider, blockClass));
    }

    @Override
    public void addConfig(ResourceLocation key, boolean defaultValue) {
        if (config.containsKey(key)) {
            throw new IllegalStateException("Jade config " + key + " added twice");
        }
        config.put(key, defaultValue);
    }

    @Override
    public boolean get(ResourceLocation key) {
        return config.getOrDefault(key, true);
    }

    public void setConfig(ResourceLocation key, boolean value) {
        if (!config.containsKey(key)) {
            throw new IllegalArgumentException("No Jade config " + key);
        }
        config.put(key, value);
    }

    public List<DataProvider> getDataProviders() {
        return Collections.unmodifiableList(dataProviders);
    }

    public List<ComponentProvider> getComponentProviders() {
        return Collections.unmodifiableList(componentProviders);
    }

    public CompoundTag serverData(Level level, BlockPos pos, @Nullable Player player) {
        CompoundTag data = new CompoundTag();
        BlockAccessor accessor = new BlockAccessor(level, pos, player, new CompoundTag());
        BlockEntity blockEntity = accessor.getBlockEntity();
        if (blockEntity != null) {
            for (DataProvider entry : dataProviders) {
                if (entry.target().isInstance(blockEntity) && get(entry.provider().getUid())) {
                    entry.provider().appendServerData(data, accessor);
                }
            }
        }
        return data;
    }

    public List<Component> tooltip(Level level, BlockPos pos, @Nullable Player player) {
        BlockAccessor accessor = new BlockAccessor(level, pos, player, serverData(level, pos, player));
        Lines tooltip = new Lines();
        for (ComponentProvider entry : componentProviders) {
            if (entry.target().isInstance(accessor.getBlock()) && get(entry.provider().getUid())) {
                entry.provider().appendTooltip(tooltip, accessor, this);
            }
        }
        return tooltip.getLines();
    }

    public static class Lines implements ITooltip {
        private final List<Component> lines = new ArrayList<>();

        @Override
        public void add(Component line) {
            lines.add(line);
        }

        @Override
        public List<Component> getLines() {
            return Collections.unmodifiableList(lines);
        }
    }
}

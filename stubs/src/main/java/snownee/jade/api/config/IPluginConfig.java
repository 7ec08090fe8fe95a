// Stand-in for Jade: the plugin config toggles, read by tooltip components.
package snownee.jade.api.config;

import net.minecraft.resources.ResourceLocation;

public interface IPluginConfig {
    boolean get(ResourceLocation key);
}

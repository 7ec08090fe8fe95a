// Stand-in for Minecraft: where render code gets vertex buffers (nothing is drawn here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}

// Stand-in for Minecraft: the beacon beam drawer; instead of drawing, each call is recorded in CALLS.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public final class BeaconRenderer {
    public static final ResourceLocation BEAM_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/beacon_beam.png");

    public static final List<BeamCall> CALLS = new CopyOnWriteArrayList<>();

    public record BeamCall(Matrix4f pose, int poseDepth, ResourceLocation texture, float partialTick, float textureScale,
                           long gameTime, int yOffset, int height, int color, float beamRadius, float glowRadius) {
    }

    /**
     * Private here, so this class cannot be built; in Minecraft, BeaconRenderer is a block entity
     * renderer built from a provider context.
     */
    private BeaconRenderer() {
    }

    public static void renderBeaconBeam(PoseStack poseStack, MultiBufferSource bufferSource, ResourceLocation texture, float partialTick,
                                        float textureScale, long gameTime, int yOffset, int height, int color, float beamRadius, float glowRadius) {
        CALLS.add(new BeamCall(new Matrix4f(poseStack.last().pose()), poseStack.depth(), texture, partialTick, textureScale,
                gameTime, yOffset, height, color, beamRadius, glowRadius));
    }
}

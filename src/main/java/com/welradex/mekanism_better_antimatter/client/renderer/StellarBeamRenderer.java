/*
 * Draws a beacon-style beam straight up from a stellar port each frame, using the vanilla beacon
 * beam routine. It draws only when the port has a level, is marked as the beam anchor and its
 * multiblock reports collecting.
 */
package com.welradex.mekanism_better_antimatter.client.renderer;

import com.welradex.mekanism_better_antimatter.common.block_entity.StellarPortBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Renders the vertical beam from a collecting Collector Stellar Port.
 * Only a port marked as the beam anchor renders the beam.
 */
public class StellarBeamRenderer implements BlockEntityRenderer<StellarPortBlockEntity> {

    /**
     * These beam parameters go straight to renderBeaconBeam: a packed colour int, a height in
     * blocks counted up from the port, and the core and glow radii.
     */
    private static final int BEAM_COLOR = 0xFF7FE8FF;
    private static final int BEAM_HEIGHT = 512;
    private static final float BEAM_RADIUS = 0.25f;
    private static final float GLOW_RADIUS = 0.4f;

    public StellarBeamRenderer(BlockEntityRendererProvider.Context context) { }

    @Override
    public void render(@NotNull StellarPortBlockEntity port, float partialTick,
                       @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource,
                       int light, int overlay) {
        Level level = port.getLevel();
        if (level == null) return;
        if (!port.isBeamAnchor()) return;
        if (!port.getMultiblock().isCollecting()) return;

        // Push and pop sit in try/finally so the pose stack stays balanced even if the beam call
        // throws.
        poseStack.pushPose();
        try {
            // renderBeaconBeam renders two passes: opaque core + translucent glow.
            BeaconRenderer.renderBeaconBeam(poseStack, bufferSource, BeaconRenderer.BEAM_LOCATION,
                    partialTick, 1.0f, level.getGameTime(), 0, BEAM_HEIGHT, BEAM_COLOR, BEAM_RADIUS, GLOW_RADIUS);
        } finally {
            poseStack.popPose();
        }
    }

    @Override
    public boolean shouldRenderOffScreen(@NotNull StellarPortBlockEntity port) {
        // The beam reaches far above the port block, so it keeps rendering when the block itself
        // is out of view.
        return true;
    }

    public int getViewDistance() {
        // This render distance in blocks is well above the default of 64, so the tall beam is
        // visible from afar.
        return 256;
    }
}

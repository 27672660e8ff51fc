package com.misavo.pathpaint.client;

import com.misavo.pathpaint.ColorSet;
import com.misavo.pathpaint.Painter;

import it.unimi.dsi.fastutil.longs.Long2IntMap;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;

/**
 * Shows each painted block within the reveal distance as a dust particle in its newest colour, just
 * above its top face, while the local player holds the path brush.
 */
public final class PaintOverlayRenderer {
	private PaintOverlayRenderer() {
	}

	public static void register() {
		ClientTickEvents.END_CLIENT_TICK.register(PaintOverlayRenderer::tick);
	}

	private static void tick(Minecraft client) {
		if (!PaintTintLayer.isHoldingBrush()) {
			return;
		}
		double reveal = PathPaintConfig.get().revealDistance;
		for (Long2IntMap.Entry entry : ClientPaintState.painted().long2IntEntrySet()) {
			BlockPos pos = BlockPos.of(entry.getLongKey());
			double x = pos.getX() + 0.5;
			double y = pos.getY() + 1.1;
			double z = pos.getZ() + 0.5;
			if (client.player.distanceToSqr(x, y, z) <= reveal * reveal) {
				DustParticleOptions dust = new DustParticleOptions(Painter.particleRgb(ColorSet.newest(entry.getIntValue())), 1.0F);
				// Forced, so the reveal distance decides rather than vanilla's particle range.
				client.level.addParticle(dust, true, true, x, y, z, 0.0D, 0.0D, 0.0D);
			}
		}
	}
}

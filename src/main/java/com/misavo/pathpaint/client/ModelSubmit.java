/*
 * Forwards a tinted model draw to the submit collector, so a caller can pass a packed ARGB tint
 * and an outline colour while the crumbling-overlay argument is always null.
 */
package com.misavo.pathpaint.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;

/**
 * Submits a model with a tint colour through {@link SubmitNodeCollector#submitModel}, passing null
 * for the crumbling overlay.
 */
@SuppressWarnings("DataFlowIssue")
public final class ModelSubmit {
	private ModelSubmit() {
	}

	public static <S extends EntityRenderState> void tinted(
			SubmitNodeCollector collector,
			Model<? super S> model,
			S state,
			PoseStack poseStack,
			RenderType renderType,
			int light,
			int overlayCoords,
			int color,
			int outlineColor
	) {
		// The null in eighth position is the crumbling overlay, and the class-level
		// SuppressWarnings silences the nullability check for it.
		collector.submitModel(model, state, poseStack, renderType, light, overlayCoords, color, null, outlineColor);
	}
}

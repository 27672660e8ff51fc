package com.misavo.pathpaint.client;

import com.misavo.pathpaint.ColorSet;
import com.misavo.pathpaint.ModItems;
import com.misavo.pathpaint.Painter;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/**
 * Gives living entities a translucent, slightly enlarged re-render of their own model, tinted in the
 * newest colour of the entity's paint set, using {@code RenderTypes.entityTranslucent} with the
 * entity's own texture.
 */
public class PaintTintLayer<S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends RenderLayer<S, M> {
	/** The entity's paint colour set, attached to its render state. */
	public static final RenderStateDataKey<Integer> ENTITY_COLORS_KEY = RenderStateDataKey.create();
	/**
	 * 0x96 is 150 of 255, about 59% opacity. It becomes the top byte of the ARGB tint.
	 */
	private static final int ALPHA = 0x96;
	/** Slight inflate so the shell sits outside the body. */
	private static final float SHELL_SCALE = 1.05F;
	private final LivingEntityRenderer<?, S, M> renderer;

	public PaintTintLayer(LivingEntityRenderer<?, S, M> renderer) {
		super(renderer);
		this.renderer = renderer;
	}

	@Override
	public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, S state, float yRot, float xRot) {
		Integer colors = state.getData(ENTITY_COLORS_KEY);
		// No data under the key, or an empty set, means nothing to tint.
		if (colors == null || ColorSet.isEmpty(colors)) {
			return;
		}
		// Only shown while the brush is in a hand.
		if (!isHoldingBrush()) {
			return;
		}

		// ~60% alpha.
		int argb = ALPHA << 24 | Painter.particleRgb(ColorSet.newest(colors));
		Identifier texture = this.renderer.getTextureLocation(state);

		// The scale is confined to this push/pop so later layers draw at normal size.
		poseStack.pushPose();
		poseStack.scale(SHELL_SCALE, SHELL_SCALE, SHELL_SCALE);
		ModelSubmit.tinted(
				submitNodeCollector,
				this.getParentModel(),
				state,
				poseStack,
				RenderTypes.entityTranslucent(texture),
				lightCoords,
				LivingEntityRenderer.getOverlayCoords(state, 0.0F),
				argb,
				state.outlineColor
		);
		poseStack.popPose();
	}

	/** Whether the local player holds the path brush in either hand. */
	static boolean isHoldingBrush() {
		// player is null when there is no local player, so the shell is not drawn then.
		LocalPlayer player = Minecraft.getInstance().player;
		return player != null && (player.getMainHandItem().is(ModItems.PATH_BRUSH) || player.getOffhandItem().is(ModItems.PATH_BRUSH));
	}
}

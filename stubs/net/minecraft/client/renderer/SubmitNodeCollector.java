// Stand-in for Minecraft's submit node collector: records the submitted models.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollector {
	public final List<String> submitted = new ArrayList<>();

	/**
	 * Only records render type, colour and scale; nothing is drawn.
	 */
	public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType type, int light, int overlay, int color, Object crumbling, int outlineColor) {
		submitted.add(String.format("%s #%08X scale %.2f", type.name(), color, poseStack.scale()));
	}
}

// Stand-in for Minecraft's living entity renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> implements RenderLayerParent<S, M> {
	private final M model;
	private final Identifier texture;
	private final List<RenderLayer<S, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(M model, Identifier texture) {
		this.model = model;
		this.texture = texture;
		LivingEntityRenderLayerRegistrationCallback.EVENT.invoker().registerRenderers(null, this, layer -> layers.add((RenderLayer<S, M>) layer), null);
	}

	public M getModel() { return model; }
	public Identifier getTextureLocation(S state) { return texture; }
	public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) { return 0; }

	public void extractRenderState(T entity, S state, float partialTick) {
		// The state is filled only by mixin injectors, not from the entity's own fields as in
		// Minecraft.
		FabricLoader.getInstance().inject("extractRenderState", entity, state, partialTick, null);
	}

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
		// Only the registered layers submit here; the base model itself is never drawn.
		layers.forEach(layer -> layer.submit(poseStack, collector, 0xF000F0, state, 0.0F, 0.0F));
	}
}

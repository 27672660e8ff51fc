// Stand-in for Fabric API's render layer callback, fired when a living entity renderer is made.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public interface LivingEntityRenderLayerRegistrationCallback {
	Event<LivingEntityRenderLayerRegistrationCallback> EVENT = new Event<>(LivingEntityRenderLayerRegistrationCallback.class);

	void registerRenderers(Object entityType, LivingEntityRenderer<?, ?, ?> entityRenderer, RegistrationHelper registrationHelper, Object context);

	interface RegistrationHelper {
		void register(RenderLayer<?, ?> layer);
	}
}

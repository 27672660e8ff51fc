/*
 * Runs after the vanilla extractRenderState has filled the state for any living entity, so the
 * tint layer draws from the render state alone and never needs the entity.
 */
package com.misavo.pathpaint.mixin;

import com.misavo.pathpaint.ModAttachments;
import com.misavo.pathpaint.client.PaintTintLayer;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Copies the entity's paint colours into its render state for {@link PaintTintLayer}. */
@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin {
    @Inject(
        method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V",
        at = @At("TAIL")
    )
    private void pathpaint$extractColors(LivingEntity entity, LivingEntityRenderState state, float partialTick, CallbackInfo ci) {
        // getAttached gives null for an entity with no colours, and the key is set to that null
        // anyway, so the layer must read null as unpainted.
        state.setData(PaintTintLayer.ENTITY_COLORS_KEY, entity.getAttached(ModAttachments.ENTITY_COLORS));
    }
}

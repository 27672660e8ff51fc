/*
 * Sets up the client half of path painting when the client entrypoint runs. Two key bindings are
 * polled at the end of every client tick, and each press becomes a CycleColorPayload sent to the
 * server. Snapshot and delta payloads from the server are queued onto the client thread and
 * written into ClientPaintState. Every living entity renderer gets a PaintTintLayer attached
 * through the layer-registration event.
 */
package com.misavo.pathpaint.client;

import com.misavo.pathpaint.PathPaint;
import com.misavo.pathpaint.net.CycleColorPayload;
import com.misavo.pathpaint.net.PaintDeltaPayload;
import com.misavo.pathpaint.net.PaintSnapshotPayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

/**
 * Client-side wiring: the colour-cycle keys, the server-state receivers, the paint overlay and the
 * entity tint layer.
 */
public class PathPaintClient implements ClientModInitializer {

    /**
     * Held statically so the tick callback can read the bindings created in onInitializeClient;
     * both are null until that method runs.
     */
    private static KeyMapping nextColorKey;
    private static KeyMapping previousColorKey;

    @Override
    public void onInitializeClient() {
        KeyMapping.Category category = KeyMapping.Category.register(PathPaint.id("pathpaint"));
        nextColorKey = new KeyMapping("key.pathpaint.next_color", 6, category);
        // The previous-colour key starts unbound through InputConstants.UNKNOWN, so a player must
        // assign it before it does anything.
        previousColorKey = new KeyMapping("key.pathpaint.previous_color", InputConstants.UNKNOWN.getValue(), category);
        KeyMappingHelper.registerKeyMapping(nextColorKey);
        KeyMappingHelper.registerKeyMapping(previousColorKey);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping on consumeClick sends one payload per press buffered since the last tick, so
            // two quick presses send two forward cycles rather than one.
            while (nextColorKey.consumeClick()) {
                ClientPlayNetworking.send(new CycleColorPayload(true));
            }
            while (previousColorKey.consumeClick()) {
                ClientPlayNetworking.send(new CycleColorPayload(false));
            }
        });

        // Fabric runs this receiver off the client thread, so the map update is handed to the
        // client with execute instead of touching ClientPaintState while rendering reads it.
        ClientPlayNetworking.registerGlobalReceiver(
                PaintSnapshotPayload.TYPE,
                (payload, context) -> context.client().execute(() -> ClientPaintState.applySnapshot(payload.blocks()))
        );
        ClientPlayNetworking.registerGlobalReceiver(
                PaintDeltaPayload.TYPE,
                (payload, context) -> context.client().execute(() -> ClientPaintState.applyDelta(payload.pos(), payload.mask()))
        );

        PaintOverlayRenderer.register();
        LivingEntityRenderLayerRegistrationCallback.EVENT.register(
                (entityType, entityRenderer, registrationHelper, context) -> registerPaintLayer(entityRenderer, registrationHelper)
        );
    }

    private static void registerPaintLayer(
            LivingEntityRenderer<?, ?, ?> entityRenderer,
            LivingEntityRenderLayerRegistrationCallback.RegistrationHelper helper
    ) {
        // The cast to a wildcard PaintTintLayer lets the wildcard renderer type pass into the
        // helper's generic register; entityType is ignored, so every living entity type gets one
        // layer.
        helper.register((PaintTintLayer<?, ?>) new PaintTintLayer<>(entityRenderer));
    }
}

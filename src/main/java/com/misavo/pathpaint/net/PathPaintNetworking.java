/*
 * Registers the mod's three payload types in their directions and handles colour-cycle requests,
 * plus helpers that push painted-block state to players. A snapshot sends one player the whole
 * state, and a delta goes to every player in a level when one block's mask changes. A cycle
 * request is moved onto the server thread, finds the path brush in the main hand before the off
 * hand, and steps its colour component by one with wrap-around.
 */
package com.misavo.pathpaint.net;

import com.misavo.pathpaint.ModComponents;
import com.misavo.pathpaint.ModItems;
import com.misavo.pathpaint.Painter;
import com.misavo.pathpaint.PathPaintState;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

/** Server-side networking glue: payload registration, snapshots, delta broadcasts, and colour cycling. */
public final class PathPaintNetworking {

    private PathPaintNetworking() {
    }

    /** Registers the payload types and the client-to-server receiver. */
    public static void registerCommon() {
        // Each type is registered with its codec for the direction it travels; sending or
        // receiving an unregistered type fails.
        PayloadTypeRegistry.serverboundPlay().register(CycleColorPayload.TYPE, CycleColorPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(PaintSnapshotPayload.TYPE, PaintSnapshotPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(PaintDeltaPayload.TYPE, PaintDeltaPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(CycleColorPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // Player and direction are read in the receiver, then the brush change itself runs on
            // the server thread through execute.
            boolean forward = payload.forward();
            context.server().execute(() -> cycleColor(player, forward));
        });
    }

    public static void sendSnapshot(ServerPlayer player, PathPaintState state) {
        ServerPlayNetworking.send(player, new PaintSnapshotPayload(state.snapshot()));
    }

    /**
     * The delta goes to every player in the level, not only those near pos.
     */
    public static void broadcastDelta(ServerLevel level, long pos, int mask) {
        PaintDeltaPayload payload = new PaintDeltaPayload(pos, mask);
        for (ServerPlayer player : level.players()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    private static void cycleColor(ServerPlayer player, boolean forward) {
        ItemStack brush = brushInHand(player);
        if (brush == null) {
            return;
        }
        // A brush without the colour component is treated as blue's dye id.
        int color = brush.getOrDefault(ModComponents.BRUSH_COLOR, DyeColor.BLUE.getId());
        // floorMod wraps over the 16 dye ids both ways: 15 forward gives 16 mod 16 = 0, and 0
        // backward gives -1 floorMod 16 = 15, where % would give -1.
        color = Math.floorMod(color + (forward ? 1 : -1), 16);
        brush.set(ModComponents.BRUSH_COLOR, color);
        // The true flag shows the message on the action bar instead of in chat.
        player.sendSystemMessage(Component.translatable("pathpaint.color_changed", Painter.colorName(color)), true);
    }

    private static ItemStack brushInHand(ServerPlayer player) {
        // The main hand wins when both hands hold a brush; null means neither hand does, and
        // cycleColor then ignores the request.
        if (player.getMainHandItem().getItem() == ModItems.PATH_BRUSH) {
            return player.getMainHandItem();
        }
        if (player.getOffhandItem().getItem() == ModItems.PATH_BRUSH) {
            return player.getOffhandItem();
        }
        return null;
    }
}

package com.misavo.pathpaint;

import com.misavo.pathpaint.mixin.MobAccessor;
import com.misavo.pathpaint.net.PathPaintNetworking;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Wires the wander goal onto loaded mobs, erases paint from broken blocks and keeps client
 * snapshots in step with dimensions.
 */
public final class PathPaintServer {

    /** Priority of the paint wander goal in the mob's goal selector. */
    private static final int GOAL_PRIORITY = 4;

    /**
     * Maps player UUID to the dimension their last snapshot came from. An entry is removed on
     * disconnect.
     */
    private static final Map<UUID, ResourceKey<Level>> lastSyncedDimension = new HashMap<>();

    private PathPaintServer() {
    }

    public static void init() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            // Every pathfinding mob gets the goal whether painted or not. The goal stays idle
            // until the mob has colors.
            if (entity instanceof PathfinderMob mob) {
                ((MobAccessor) mob).pathpaint$getGoalSelector()
                    .addGoal(GOAL_PRIORITY, new PathPaintWanderGoal(mob));
            }
        });

        // Polling every tick handles both first join and dimension changes in one path.
        ServerTickEvents.END_SERVER_TICK.register(PathPaintServer::syncSnapshots);

        // Forget the player so a rejoin into the same dimension gets a fresh snapshot.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
            lastSyncedDimension.remove(handler.getPlayer().getUUID()));

        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            if (level instanceof ServerLevel serverLevel) {
                // Erasing through paint() also drops the position from the color buckets and tells
                // clients. The color argument is ignored when erasing.
                PathPaintState.get(serverLevel).paint(pos, ColorSet.EMPTY, true);
            }
        });
    }

    /**
     * Sends the painted set when a player first appears or changes dimension.
     */
    private static void syncSnapshots(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            ResourceKey<Level> dimension = player.level().dimension();
            ResourceKey<Level> last = lastSyncedDimension.get(player.getUUID());
            // A player with no entry has a null last value, which never equals a dimension, so
            // they get a snapshot on first appearance.
            if (!dimension.equals(last) && player.level() instanceof ServerLevel level) {
                PathPaintNetworking.sendSnapshot(player, PathPaintState.get(level));
                // The entry is recorded only after sending, so a player whose level is not a
                // ServerLevel is retried next tick.
                lastSyncedDimension.put(player.getUUID(), dimension);
            }
        }
    }
}

// Stand-in for Minecraft's server: an overworld and a nether.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();

	public MinecraftServer(Path worldDir) {
		for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER)) {
			levels.put(dimension, new ServerLevel(this, dimension, worldDir.resolve(dimension.identifier().path())));
		}
	}

	public PlayerList getPlayerList() { return playerList; }
	/**
	 * The task runs at once on the caller, where Minecraft may queue it for the server thread.
	 */
	public void execute(Runnable task) { task.run(); }

	public void tickServer() { levels.values().forEach(ServerLevel::tick); ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }

	/**
	 * Saves dimension data only.
	 */
	public void save() { levels.values().forEach(level -> level.getDataStorage().save()); }

	public static class PlayerList {
		private final List<ServerPlayer> players = new ArrayList<>();

		public List<ServerPlayer> getPlayers() { return players; }
	}
}

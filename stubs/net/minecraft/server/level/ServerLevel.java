// Stand-in for Minecraft's server level; its saved data are JSON files written through their codecs.
package net.minecraft.server.level;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.*;

public class ServerLevel extends Level {
	public final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path dir) {
		super(dimension);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(dir.resolve("data"));
	}

	public DimensionDataStorage getDataStorage() { return dataStorage; }

	public List<ServerPlayer> players() {
		return entities.stream().filter(entity -> entity instanceof ServerPlayer).map(entity -> (ServerPlayer) entity).toList();
	}

	public void addFreshEntity(Entity entity) {
		entity.level = this;
		entities.add(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
	}

	public void tick() { new ArrayList<>(entities).forEach(Entity::tick); }

	public record DimensionDataStorage(Path dir, Map<SavedDataType<?>, SavedData> cache) {
		DimensionDataStorage(Path dir) { this(dir, new HashMap<>()); }

		public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
			return (T) cache.computeIfAbsent(type, key -> {
				try {
					// Saved data are JSON files here, not Minecraft's NBT .dat files.
					Path file = dir.resolve(type.id().path() + ".json");
					return Files.exists(file) ? type.codec().decode(JsonParser.parseString(Files.readString(file))) : type.constructor().get();
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			});
		}

		/**
		 * A failed write throws here, where Minecraft logs the error and goes on.
		 */
		public void save() {
			cache.forEach((type, data) -> {
				if (data.isDirty()) {
					try {
						Files.createDirectories(dir);
						Files.writeString(dir.resolve(type.id().path() + ".json"), ((SavedDataType<SavedData>) type).codec().encode(data).toString());
					} catch (IOException e) {
						throw new UncheckedIOException(e);
					}
					data.setDirty(false);
				}
			});
		}
	}
}

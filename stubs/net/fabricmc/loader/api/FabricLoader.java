// Stand-in for Fabric Loader: entrypoints and client mixin injectors from fabric.mod.json; the config folder.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import org.spongepowered.asm.mixin.injection.Inject;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public Path gameDir = Path.of("run");
	private final JsonObject mod = read("fabric.mod.json");

	public static FabricLoader getInstance() { return INSTANCE; }

	public Path getConfigDir() { return (Path) call(() -> Files.createDirectories(gameDir.resolve("config"))); }

	/**
	 * Takes only class names with a no-argument constructor; Fabric also accepts field and method
	 * references.
	 */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		mod.getAsJsonObject("entrypoints").getAsJsonArray(key).forEach(name -> entrypoints.add(type.cast(create(name.getAsString()))));
		return entrypoints;
	}

	/**
	 * Calls matching client injectors by hand, by target-name prefix, on a new instance each time;
	 * Mixin instead weaves them into the target class.
	 */
	public void inject(String method, Object... args) {
		for (JsonElement file : mod.getAsJsonArray("mixins")) {
			JsonObject config = read(file.getAsString());
			for (JsonElement name : config.getAsJsonArray("client")) {
				Object mixin = create(config.get("package").getAsString() + "." + name.getAsString());
				for (Method injector : mixin.getClass().getDeclaredMethods()) {
					if (injector.isAnnotationPresent(Inject.class) && injector.getAnnotation(Inject.class).method()[0].startsWith(method)) {
						injector.setAccessible(true);
						call(() -> injector.invoke(mixin, args));
					}
				}
			}
		}
	}

	private static Object create(String className) { return call(() -> Class.forName(className).getDeclaredConstructor().newInstance()); }

	private static Object call(Callable<Object> reflection) {
		try {
			return reflection.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject read(String resource) {
		return JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getClassLoader().getResourceAsStream(resource))).getAsJsonObject();
	}
}

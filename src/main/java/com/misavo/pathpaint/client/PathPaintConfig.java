/*
 * Loads client settings from pathpaint.json in the Fabric config directory on first use and caches
 * them for every later call. A missing file is created from the default values. A present file is
 * parsed with Gson, which builds the object through its no-arg constructor, so fields absent from
 * the JSON keep their initialiser defaults.
 */
package com.misavo.pathpaint.client;

import com.misavo.pathpaint.PathPaint;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-only settings, persisted to {@code config/pathpaint.json}. Defaults are written on first
 * load; read failures fall back to defaults.
 */
public final class PathPaintConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static PathPaintConfig instance;

    /** Reveal distance in blocks (default 200). */
    public double revealDistance = 200.0D;

    public static PathPaintConfig get() {
        // This check is not synchronized, and once the first call has read the file, edits made to
        // it afterwards are not picked up.
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("pathpaint.json");
    }

    private static PathPaintConfig load() {
        Path path = path();
        try {
            if (Files.exists(path)) {
                PathPaintConfig loaded = GSON.fromJson(Files.readString(path), PathPaintConfig.class);
                // Gson returns null for an empty file, which falls back to defaults here.
                return loaded != null ? loaded : new PathPaintConfig();
            }
            PathPaintConfig defaults = new PathPaintConfig();
            // Defaults are written only when the file is missing; if the write fails, the catch
            // still returns defaults.
            Files.writeString(path, GSON.toJson(defaults));
            return defaults;
        } catch (IOException | RuntimeException e) {
            PathPaint.LOGGER.warn("Failed to read PathPaint config, using defaults", e);
            return new PathPaintConfig();
        }
    }
}

/*
 * Mod entry point: it supplies the namespaced id helper and, on initialization, runs each module's
 * setup in turn before logging that startup finished.
 */
package com.misavo.pathpaint;

import com.misavo.pathpaint.net.PathPaintNetworking;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PathPaint implements ModInitializer {

    public static final String MOD_ID = "pathpaint";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Every mod id passes through here; for example, id("path_brush") yields pathpaint:path_brush.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModComponents.init();
        ModAttachments.init();
        ModItems.init();
        PathPaintNetworking.registerCommon();
        PathPaintServer.init();
        LOGGER.info("PathPaint initialised.");
    }
}

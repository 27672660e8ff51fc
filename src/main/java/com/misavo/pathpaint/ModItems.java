/*
 * Registers the one path brush item when this class first loads, storing the registered instance
 * in the static field. Calling init from the mod initializer is what forces that loading.
 */
package com.misavo.pathpaint;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;

/** Item registration. */
public final class ModItems {

    private ModItems() {
    }

    public static final Item PATH_BRUSH = register();

    // Registers the path brush, unstackable and defaulting to blue.
    private static Item register() {
        // The same key goes into setId and into the registry call, so the item's id matches the
        // name it is registered under.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, PathPaint.id("path_brush"));
        Item.Properties properties = new Item.Properties()
            .setId(key)
            .stacksTo(1)
            .component(ModComponents.BRUSH_COLOR, DyeColor.BLUE.getId());
        // New brushes carry blue's dye id in the color component.
        Item item = new PathBrushItem(properties);
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    public static void init() {
        // Triggers static registration.
    }
}

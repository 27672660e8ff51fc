// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;

/**
 * Holds an item and a copy of its default components but no count, unlike Minecraft's stack.
 */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()));
	private final Item item;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item) { this.item = item; components.putAll(item.properties.components); }

	public Item getItem() { return item; }
	public boolean is(Item item) { return this.item == item; }
	public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
}

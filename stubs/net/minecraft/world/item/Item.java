// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * getUseDuration always gives 0 here, whereas Minecraft works it out from the stack's components,
 * such as a consumable.
 */
public class Item {
	final Properties properties;

	public Item(Properties properties) { this.properties = properties; }

	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public int getUseDuration(ItemStack stack, LivingEntity user) { return 0; }
	public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
	public void onUseTick(Level level, LivingEntity user, ItemStack stack, int ticksRemaining) { }
	public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
	public String getDescriptionId() { return "item." + properties.id.identifier().namespace() + "." + properties.id.identifier().path(); }
	public int getDefaultMaxStackSize() { return properties.maxStackSize; }

	public static class Properties {
		ResourceKey<Item> id;
		int maxStackSize = 64;
		final Map<DataComponentType<?>, Object> components = new HashMap<>();

		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }

		public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

		public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
	}
}

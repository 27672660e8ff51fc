// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
	public ItemStack mainHand = ItemStack.EMPTY;
	public ItemStack offHand = ItemStack.EMPTY;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;

	public ItemStack getMainHandItem() { return mainHand; }
	public ItemStack getOffhandItem() { return offHand; }
	public void stopUsingItem() { useItem = ItemStack.EMPTY; }

	public void startUsingItem(InteractionHand hand) {
		// The hand argument is ignored; the main-hand item is always used.
		useItem = mainHand;
		useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
	}

	public void tick() {
		if (useItem != ItemStack.EMPTY) {
			useItem.getItem().onUseTick(level, this, useItem, useItemRemaining--);
		}
	}
}

// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
	public boolean shiftKeyDown;

	/**
	 * A plain field here; Minecraft reads shift from the entity's shared flags.
	 */
	public boolean isShiftKeyDown() { return shiftKeyDown; }
}

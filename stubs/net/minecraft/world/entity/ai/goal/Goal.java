// Stand-in for Minecraft's AI goal.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	public abstract boolean canUse();

	public abstract boolean canContinueToUse();

	public abstract void start();

	public abstract void stop();

	/**
	 * Flags are ignored here.
	 */
	public void setFlags(java.util.EnumSet<Flag> flags) { }

	public enum Flag {
		MOVE
	}
}

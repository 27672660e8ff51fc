// Stand-in for Minecraft's goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final Map<Goal, Boolean> running = new LinkedHashMap<>();

	/**
	 * Priority is ignored; all goals may run together.
	 */
	public void addGoal(int priority, Goal goal) { running.put(goal, false); }

	public void tick() {
		running.replaceAll((goal, active) -> {
			if (active && !goal.canContinueToUse()) {
				goal.stop();
				return false;
			}
			if (!active && goal.canUse()) {
				goal.start();
				return true;
			}
			return active;
		});
	}
}

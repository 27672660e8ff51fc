// Stand-in for Minecraft's mob, with straight-line navigation; implements the mod's accessor mixin.
package net.minecraft.world.entity;

import com.misavo.pathpaint.mixin.MobAccessor;
import net.minecraft.world.entity.ai.goal.GoalSelector;

public class Mob extends LivingEntity implements MobAccessor {
	protected final GoalSelector goalSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation();

	public PathNavigation getNavigation() { return navigation; }

	public GoalSelector pathpaint$getGoalSelector() { return goalSelector; }

	public void tick() {
		super.tick();
		goalSelector.tick();
		navigation.tick();
	}

	public class PathNavigation {
		private double[] target;

		public boolean isDone() { return target == null; }

		public boolean moveTo(double x, double y, double z, double speed) { target = new double[] {x, y, z, 0.25 * speed}; return true; }

		void tick() {
			if (target != null) {
				// Moves straight toward the target at 0.25 × speed blocks per tick, through any
				// block, unlike Minecraft's path finding.
				double f = Math.min(1.0, target[3] / Math.sqrt(distanceToSqr(target[0], target[1], target[2])));
				setPos(x + (target[0] - x) * f, y + (target[1] - y) * f, z + (target[2] - z) * f);
				target = f == 1.0 ? null : target;
			}
		}
	}
}

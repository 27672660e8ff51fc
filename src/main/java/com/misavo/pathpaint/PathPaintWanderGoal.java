package com.misavo.pathpaint;

import it.unimi.dsi.fastutil.longs.LongList;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Sends a painted mob to a nearby block painted in one of its colors. Targets are sampled
 * at random rather than searched; the closest sample within range wins.
 */
public class PathPaintWanderGoal extends Goal {

    private static final double SEARCH_RADIUS = 20.0D;
    private static final double SEARCH_RADIUS_SQR = SEARCH_RADIUS * SEARCH_RADIUS;

    /** Random positions checked per color in each target search. */
    private static final int SAMPLES_PER_COLOR = 8;

    private static final double SPEED = 1.0D;

    private final PathfinderMob mob;
    private int cooldown;
    private double targetX;
    private double targetY;
    private double targetZ;

    public PathPaintWanderGoal(PathfinderMob mob) {
        this.mob = mob;
        // Only the MOVE flag is claimed, so this goal competes with other movement goals but not
        // with look or jump goals.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // cooldown counts canUse calls rather than ticks.
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }

        int colors = this.mob.getAttachedOrElse(ModAttachments.ENTITY_COLORS, ColorSet.EMPTY);
        if (ColorSet.isEmpty(colors)) {
            return false;
        }

        if (this.mob.level() instanceof ServerLevel level) {
            BlockPos ground = this.pickTarget(level, colors);
            // This covers no painted positions for the mob's colors, none sampled within range,
            // and a stale winner that was cleared.
            if (ground == null) {
                // Nothing in range this pass; back off before searching again.
                this.cooldown = 20;
                return false;
            }
            this.targetX = ground.getX() + 0.5;
            // Stand on top of the painted block.
            this.targetY = ground.getY() + 1;
            this.targetZ = ground.getZ() + 0.5;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends when navigation is done, which includes arrival and a moveTo that found no
        // path.
        return !this.mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.targetX, this.targetY, this.targetZ, SPEED);
    }

    @Override
    public void stop() {
        // Random back-off before the next search.
        this.cooldown = 20 + this.mob.getRandom().nextInt(40);
    }

    private BlockPos pickTarget(ServerLevel level, int colors) {
        RandomSource random = this.mob.getRandom();
        PathPaintState state = PathPaintState.get(level);
        BlockPos best = null;
        double bestDistSqr = Double.MAX_VALUE;

        int colorCount = ColorSet.count(colors);
        for (int slot = 0; slot < colorCount; slot++) {
            int color = ColorSet.colorAt(colors, slot);
            LongList positions = state.positionsOf(color);
            int size = positions.size();
            if (size == 0) {
                continue;
            }
            // Samples are drawn with replacement, so a small list can yield the same position
            // twice. Example: two colors with 100 positions each give 16 distance checks per
            // search.
            int samples = Math.min(SAMPLES_PER_COLOR, size);
            for (int i = 0; i < samples; i++) {
                long packed = positions.getLong(random.nextInt(size));
                BlockPos pos = BlockPos.of(packed);
                // Distance is measured to the standing point on top of the block, the same point
                // canUse steers to.
                double distSqr = this.mob.distanceToSqr(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
                // Candidates beyond SEARCH_RADIUS (20 blocks) are dropped. Strict < keeps the
                // first of equally close samples.
                if (distSqr < bestDistSqr && distSqr <= SEARCH_RADIUS_SQR) {
                    bestDistSqr = distSqr;
                    best = pos;
                }
            }
        }

        // Only the winner is checked for air. Stale entries elsewhere stay until they win a
        // sample.
        if (best != null && level.getBlockState(best).isAir()) {
            // Paint on a block that is now air is stale; clear it.
            state.paint(best, ColorSet.EMPTY, true);
            return null;
        }
        return best;
    }
}

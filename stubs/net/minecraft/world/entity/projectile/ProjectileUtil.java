// Stand-in for Minecraft's projectile util: marches a ray along the look vector.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

/**
 * Entities count as fixed 0.6-wide, 1.8-tall boxes and any non-air cell stops the ray, unlike
 * Minecraft's bounding-box and block-shape raycasts.
 */
public final class ProjectileUtil {
	public static HitResult getHitResultOnViewVector(Entity source, Predicate<Entity> filter, double range) {
		for (double d = 0; d <= range; d += 0.05) {
			double x = source.x + source.lookX * d;
			double y = source.getEyeY() + source.lookY * d;
			double z = source.z + source.lookZ * d;
			for (Entity entity : source.level().entities) {
				if (entity != source && filter.test(entity) && Math.abs(entity.x - x) <= 0.3 && Math.abs(entity.z - z) <= 0.3 && y >= entity.y && y <= entity.y + 1.8) {
					return new EntityHitResult(entity);
				}
			}
			BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
			if (!source.level().getBlockState(pos).isAir()) {
				return new BlockHitResult(pos);
			}
		}
		return new HitResult(HitResult.Type.MISS);
	}
}

// Stand-in for Minecraft's entity: a position, a look vector and Fabric API's attachments.
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
	public Level level;
	public double x, y, z, lookX, lookY, lookZ;
	private final UUID uuid = UUID.randomUUID();
	private final RandomSource random = new RandomSource();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public RandomSource getRandom() { return random; }
	/**
	 * Entities never die in this stub.
	 */
	public boolean isAlive() { return true; }
	/**
	 * Eye height is 1.62 for every entity here, unlike Minecraft, where it depends on type and
	 * pose.
	 */
	public double getEyeY() { return y + 1.62; }
	public void tick() { }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }
	public <A> A getAttachedOrElse(AttachmentType<A> type, A orElse) { return (A) attachments.getOrDefault(type, orElse); }
	public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
	public <A> A removeAttached(AttachmentType<A> type) { return (A) attachments.remove(type); }
}

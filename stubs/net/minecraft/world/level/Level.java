// Stand-in for Minecraft's level: flat stone below y 0, air above, and the blocks set.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;

public class Level {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "overworld"));
	public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "the_nether"));
	public final List<Entity> entities = new ArrayList<>();
	private final Map<Long, BlockState> blocks = new HashMap<>();
	private final ResourceKey<Level> dimension;

	public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

	public ResourceKey<Level> dimension() { return dimension; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos.asLong(), new BlockState(pos.getY() < 0 ? "stone" : "air")); }
	/**
	 * Only stores the state, without the neighbour updates and change notifications Minecraft's
	 * setBlockAndUpdate performs.
	 */
	public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos.asLong(), state); }

	public record BlockState(String name) {
		public boolean isAir() { return name.equals("air"); }
	}
}

// Stand-in for Minecraft's pathfinding mob.
package net.minecraft.world.entity;

public class PathfinderMob extends Mob {
}

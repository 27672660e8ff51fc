// Stand-in for Minecraft's dust particle options.
package net.minecraft.core.particles;

public record DustParticleOptions(int color, float scale) {
	public String toString() { return String.format("dust #%06X", color); }
}

// Stand-in for Minecraft's client level: records the particles spawned.
package net.minecraft.client.multiplayer;

import java.util.*;

public class ClientLevel {
	public final List<String> particles = new ArrayList<>();

	public void addParticle(Object options, boolean force, boolean alwaysShow, double x, double y, double z, double xd, double yd, double zd) {
		particles.add(String.format("%s at %.1f %.1f %.1f", options, x, y, z));
	}
}

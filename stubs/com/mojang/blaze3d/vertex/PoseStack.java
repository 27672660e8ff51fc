// Stand-in for Blaze3D's pose stack: keeps only the scale.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
	private final Deque<Float> scales = new ArrayDeque<>(List.of(1.0F));

	public void pushPose() { scales.push(scales.peek()); }
	public void popPose() { scales.pop(); }
	public void scale(float x, float y, float z) { scales.push(scales.pop() * x); }
	public float scale() { return scales.peek(); }
}

// Stand-in for Minecraft's entity render state.
package net.minecraft.client.renderer.entity.state;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;

public class EntityRenderState {
	public int outlineColor;
	private final Map<RenderStateDataKey<?>, Object> data = new HashMap<>();

	public <T> T getData(RenderStateDataKey<T> key) { return (T) data.get(key); }
	public <T> void setData(RenderStateDataKey<T> key, T value) { data.put(key, value); }
}

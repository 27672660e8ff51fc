// Stand-in for Minecraft's render types.
package net.minecraft.client.renderer.rendertype;

public final class RenderTypes {
	public static RenderType entityTranslucent(net.minecraft.resources.Identifier texture) { return new RenderType("entity_translucent", texture); }
}

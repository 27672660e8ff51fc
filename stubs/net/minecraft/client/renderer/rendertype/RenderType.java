// Stand-in for Minecraft's render type: a name and a texture.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name, net.minecraft.resources.Identifier texture) {
}

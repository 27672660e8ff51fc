// Stand-in for Minecraft's entity model: no geometry.
package net.minecraft.client.model;

public class EntityModel<T extends net.minecraft.client.renderer.entity.state.EntityRenderState> extends Model<T> {
}

// Stand-in for Minecraft's model: no geometry.
package net.minecraft.client.model;

public class Model<S> {
}

// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	private final String name;
	public final Category category;
	private int clicks;

	/**
	 * The key code is ignored; Minecraft binds the mapping to it.
	 */
	public KeyMapping(String name, int keyCode, Category category) { this.name = name; this.category = category; }

	public String getName() { return name; }
	public void click() { clicks++; }

	public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}

// Stand-in for Minecraft's data fix types.
package net.minecraft.util.datafix;

public enum DataFixTypes {
	LEVEL
}

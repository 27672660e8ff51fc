// Stand-in for Minecraft's packet buffer: var-ints, var-longs and booleans, read back in the order written.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
	private final Deque<Object> values = new ArrayDeque<>();

	public void writeBoolean(boolean value) { values.add(value); }
	public boolean readBoolean() { return (Boolean) values.poll(); }
	public void writeVarInt(int value) { values.add(value); }
	public int readVarInt() { return (Integer) values.poll(); }
	public void writeVarLong(long value) { values.add(value); }
	public long readVarLong() { return (Long) values.poll(); }
}

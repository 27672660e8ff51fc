// Stand-in for Minecraft's client: the local player mirrors its server player.
package net.minecraft.client;

import java.io.PrintStream;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
	private static Minecraft instance;
	public final PrintStream out;
	public final LocalPlayer player = new LocalPlayer();
	public final ClientLevel level = new ClientLevel();
	public ServerPlayer connection;

	public Minecraft(PrintStream out) { this.out = out; instance = this; }

	public static Minecraft getInstance() { return instance; }

	public void execute(Runnable task) { task.run(); }

	public void tick() {
		// Position and held item are copied straight from the server player each tick, rather than
		// synced over the network.
		player.setPos(connection.x, connection.y, connection.z);
		player.mainHand = connection.mainHand;
		level.particles.clear();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}

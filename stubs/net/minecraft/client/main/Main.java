// Stand-in for Minecraft's main, the example: loads the mod and plays a session by typed commands.
package net.minecraft.client.main;

import com.misavo.pathpaint.*;
import com.misavo.pathpaint.client.ClientPaintState;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Scanner;
import java.util.stream.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public final class Main {
	private static boolean modsLoaded;
	private final Path worldDir;
	public final Minecraft client;
	public final ServerPlayer player = new ServerPlayer();
	private final ItemStack brush;
	private final LivingEntityRenderer renderer;
	private MinecraftServer server;

	public Main(Path gameDir, PrintStream out) {
		worldDir = gameDir.resolve("world");
		FabricLoader loader = FabricLoader.getInstance();
		loader.gameDir = gameDir;
		// Entrypoints run once per JVM, so a second Main reuses the content that was already
		// registered.
		if (!modsLoaded) {
			modsLoaded = true;
			MutableComponent.loadLanguage("minecraft");
			MutableComponent.loadLanguage("pathpaint");
			loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
		client = new Minecraft(out);
		renderer = new LivingEntityRenderer<>(new EntityModel<>(), Identifier.fromNamespaceAndPath("minecraft", "textures/entity/mob.png"));
		brush = new ItemStack(BuiltInRegistries.ITEM.getValue(PathPaint.id("path_brush")));
		player.mainHand = brush;
		player.setPos(0.5, 0.0, 0.5);
		server = new MinecraftServer(worldDir);
		join(Level.OVERWORLD);
		tick();
	}

	public static void main(String[] args) {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		Main game = new Main(Path.of(args.length > 0 ? args[0] : "run"), System.out);
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			try {
				game.run(in.nextLine());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		// "use" and "tick" run the count given in a[1], "show" runs none and any other command
		// runs one; for example, "use 5" ticks five times.
		int ticks = a[0].matches("use|tick") ? Integer.parseInt(a[1]) : a[0].equals("show") ? 0 : 1;
		ServerLevel level = (ServerLevel) player.level();
		switch (a[0]) {
			case "block" -> level.setBlockAndUpdate(pos(a), new Level.BlockState(a[4]));
			case "spawn" -> {
				PathfinderMob mob = new PathfinderMob();
				mob.setPos(pos(a).getX() + 0.5, pos(a).getY(), pos(a).getZ() + 0.5);
				level.addFreshEntity(mob);
			}
			case "tp" -> player.setPos(pos(a).getX() + 0.5, pos(a).getY(), pos(a).getZ() + 0.5);
			case "look" -> {
				double[] at = {pos(a).getX() + 0.5 - player.x, pos(a).getY() + 1.0 - player.getEyeY(), pos(a).getZ() + 0.5 - player.z};
				double length = Math.sqrt(at[0] * at[0] + at[1] * at[1] + at[2] * at[2]);
				player.lookX = at[0] / length;
				player.lookY = at[1] / length;
				player.lookZ = at[2] / length;
			}
			case "hold" -> player.mainHand = a[1].equals("brush") ? brush : ItemStack.EMPTY;
			case "sneak" -> player.shiftKeyDown = a[1].equals("on");
			case "use" -> player.mainHand.getItem().use(level, player, InteractionHand.MAIN_HAND);
			case "key" -> KeyMappingHelper.KEY_MAPPINGS.stream().filter(key -> key.getName().contains(a[1])).forEach(KeyMapping::click);
			case "break" -> {
				Level.BlockState state = level.getBlockState(pos(a));
				level.setBlockAndUpdate(pos(a), new Level.BlockState("air"));
				PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos(a), state, null);
			}
			case "dim" -> {
				level.entities.remove(player);
				server.levels.get(a[1].equals("nether") ? Level.NETHER : Level.OVERWORLD).addFreshEntity(player);
			}
			case "rejoin" -> join(leave());
			// Dirty data are saved, then a fresh server is built from the world folder, so only
			// saved state lasts.
			case "restart" -> {
				ResourceKey<Level> dimension = leave();
				server.save();
				server = new MinecraftServer(worldDir);
				join(dimension);
			}
			case "show" -> show(level);
			case "tick" -> { }
			default -> throw new IllegalArgumentException("unknown command " + a[0]);
		}
		for (int i = 0; i < ticks; i++) {
			tick();
		}
		// Item use ends after each command's ticks, so one "use" lasts no longer than its own
		// count.
		player.stopUsingItem();
	}

	private void tick() {
		server.tickServer();
		client.tick();
	}

	private void join(ResourceKey<Level> dimension) {
		server.levels.get(dimension).addFreshEntity(player);
		server.getPlayerList().getPlayers().add(player);
		client.connection = player;
	}

	private ResourceKey<Level> leave() {
		// The disconnect event fires before the player leaves the player list and its level.
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ServerPlayConnectionEvents.Handler(player), server);
		server.getPlayerList().getPlayers().remove(player);
		player.level().entities.remove(player);
		return player.level().dimension();
	}

	private void show(ServerLevel level) {
		client.out.println("held: " + (player.mainHand == brush ? brush.getItem().getName(brush).getString() : "nothing"));
		ClientPaintState.painted().forEach((pos, set) -> client.out.println("painted " + BlockPos.of(pos) + ": " + colors(set)));
		for (Mob mob : level.entities.stream().filter(Mob.class::isInstance).map(Mob.class::cast).toList()) {
			client.out.printf("mob at %.1f %.1f %.1f: %s%n", mob.x, mob.y, mob.z, colors(mob.getAttachedOrElse(ModAttachments.ENTITY_COLORS, 0)));
			LivingEntityRenderState state = new LivingEntityRenderState();
			renderer.extractRenderState(mob, state, 0.0F);
			SubmitNodeCollector collector = new SubmitNodeCollector();
			renderer.submit(state, new PoseStack(), collector);
			collector.submitted.forEach(model -> client.out.println("  tinted " + model));
		}
		client.level.particles.forEach(particle -> client.out.println("particle " + particle));
	}

	private static String colors(int set) {
		return IntStream.range(0, ColorSet.count(set)).mapToObj(i -> DyeColor.byId(ColorSet.colorAt(set, i)).getName()).collect(Collectors.joining(" "));
	}

	private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
}

/*
 * Runs the mod inside a test game and checks it from two sides. Each job in the jobs.txt resource
 * becomes a dynamic test, played line by line against a game of its own, with its checks matched
 * against the text that game prints. The other tests drive the game made before each test and
 * inspect registries, the client's paint map, the config file and the spawned particles directly.
 * The config instance is static, so the settings test clears it by reflection to force a fresh
 * read of the file.
 */
package com.misavo.pathpaint;

import static org.junit.jupiter.api.Assertions.*;

import com.misavo.pathpaint.client.*;
import com.misavo.pathpaint.net.*;
import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.DyeColor;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the example: those of jobs.txt by what the player is shown, the rest by what the mod holds. */
class JobsTest {
    /**
     * JUnit gives each test a new empty folder, which also holds the game's config folder that the
     * settings test reads.
     */
    @TempDir
    Path dir;
    Main game;

    @BeforeEach
    void start() {
        // Output is discarded because only the jobs check printed text, and they build their own
        // game.
        game = new Main(dir, new PrintStream(OutputStream.nullOutputStream()));
    }

    @TestFactory
    Stream<DynamicTest> jobsAsPlayed() throws IOException {
        String jobs = new String(getClass().getResourceAsStream("/jobs.txt").readAllBytes());
        // Splitting on a newline followed by "## " gives one chunk per job heading; the first
        // chunk, whatever comes before the first heading, is skipped, and each job's first line,
        // its heading text, names the test.
        return Arrays.stream(jobs.split("\n## ")).skip(1).map(job -> DynamicTest.dynamicTest(job.lines().findFirst().get(), () -> play(job)));
    }

    private void play(String job) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A separate game in a new subfolder, printing into out, so one job's output and state
        // never mix with another's.
        Main game = new Main(Files.createTempDirectory(dir, "game"), new PrintStream(out, true));
        // from marks where the output the next checks look at begins; checked records that the
        // previous line was a check.
        int from = 0;
        boolean checked = false;
        for (String line : job.lines().skip(1).filter(line -> !line.isBlank()).toList()) {
            String shown = out.toString().substring(from);
            // "= text" asserts that the output since from contains text, "! text" that it does
            // not; the failure message shows that output.
            if (line.matches("[=!] .*")) {
                assertEquals(line.startsWith("="), shown.contains(line.substring(2)), line + " in:\n" + shown);
                checked = true;
            } else {
                // The first command after a group of checks moves from past everything printed so
                // far, so each group sees all output since the group before: with A, B, check, C,
                // check, the first check sees A and B, the second only C.
                from = checked ? out.size() : from;
                checked = false;
                game.run(line);
            }
        }
    }

    @Test
    void serverStartRegistersTheComponentAttachmentItemAndPayloads() {
        // Nothing here registers anything, so each lookup shows what the game made in start() left
        // behind; assertSame demands the registered objects themselves, not equal copies.
        assertSame(ModComponents.BRUSH_COLOR, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(PathPaint.id("brush_color")));
        assertEquals(PathPaint.id("entity_colors"), ModAttachments.ENTITY_COLORS.identifier());
        assertSame(ModItems.PATH_BRUSH, BuiltInRegistries.ITEM.getValue(PathPaint.id("path_brush")));
        // Set equality fails on an extra payload type as well as on a missing one.
        assertEquals(Set.of(CycleColorPayload.TYPE, PaintSnapshotPayload.TYPE, PaintDeltaPayload.TYPE), PayloadTypeRegistry.serverboundPlay().codecs.keySet());
    }

    @Test
    void clientStartRegistersTheColourKeysInTheirCategory() {
        // List equality also fixes the order, next before previous, and allows no other mappings.
        assertEquals(List.of("key.pathpaint.next_color", "key.pathpaint.previous_color"), KeyMappingHelper.KEY_MAPPINGS.stream().map(key -> key.getName()).toList());
        KeyMappingHelper.KEY_MAPPINGS.forEach(key -> assertEquals(PathPaint.id("pathpaint"), key.category.id()));
    }

    @Test
    void theBrushIsUnstackableAndItsColourNameInTheDyesTextColour() {
        MutableComponent name = (MutableComponent) ModItems.PATH_BRUSH.getName(game.player.getMainHandItem());
        // Sibling 1 of the name must carry blue's text colour, so the brush the player starts
        // holding is blue.
        assertEquals(DyeColor.BLUE.getTextColor(), ((MutableComponent) name.getSiblings().get(1)).getColor());
        assertEquals(1, ModItems.PATH_BRUSH.getDefaultMaxStackSize());
    }

    @Test
    void theClientGetsTheFullSetOfItsLevelOnDimensionChangeAndRejoin() {
        // Paints block 2 -1 0; after the switch to the nether the client must hold no blocks from
        // the overworld.
        game.run("look 2 -1 0");
        game.run("use 2");
        game.run("dim nether");
        assertTrue(ClientPaintState.painted().isEmpty());
        game.run("dim overworld");
        // Edits the client's copy directly, bypassing the server, so the check after rejoin that
        // exactly the painted block is present rests on what the server sends when the player
        // joins.
        ClientPaintState.applyDelta(new BlockPos(2, -1, 0).asLong(), 0);
        game.run("rejoin");
        assertEquals(Set.of(new BlockPos(2, -1, 0).asLong()), ClientPaintState.painted().keySet());
    }

    @Test
    void settingsAreWrittenOnFirstUseReadAfterARestartAndDefaultWhenUnreadable() throws Exception {
        // Clearing the static instance makes the next read load the file again; here none exists
        // yet, so the use below writes the defaults.
        Field config = PathPaintConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        game.run("look 2 -1 0");
        game.run("use 2");
        Path file = dir.resolve("config/pathpaint.json");
        assertTrue(Files.readString(file).contains("\"revealDistance\": 200.0"));
        // The block's marker sits at 2.5 0.1 0.5, about 7.5 blocks from 10 0 0, so a reveal
        // distance of 5 shows no particle.
        Files.writeString(file, "{\"revealDistance\": 5}");
        config.set(null, null);
        game.run("tp 10 0 0");
        assertTrue(game.client.level.particles.isEmpty());
        // Unreadable JSON must give the default 200 again, which reaches the block, so one tick
        // spawns exactly one particle.
        Files.writeString(file, "{broken");
        config.set(null, null);
        game.run("tick 1");
        assertEquals(1, game.client.level.particles.size());
        // Cleared again so the value read here does not carry into later tests.
        config.set(null, null);
    }
}

/*
 * Per-level saved store of painted blocks. It maps each packed block position to its ColorSet, and
 * also keeps one position list per dye color for random sampling. paint changes both structures
 * together, marks the data dirty and broadcasts the change. Only the map is saved; on load, the
 * codec rebuilds the color lists from the stored masks. get attaches the level, and that is what
 * makes broadcasting possible.
 */
package com.misavo.pathpaint;

import com.misavo.pathpaint.net.PaintedBlock;
import com.misavo.pathpaint.net.PathPaintNetworking;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class PathPaintState extends SavedData {

    /** Packed block position to its {@link ColorSet} mask. */
    private final Long2IntOpenHashMap posToMask = new Long2IntOpenHashMap();

    /** Painted positions bucketed by dye color; the wander goal samples from this. */
    private final LongList[] byColor = new LongList[16];

    /** Set in {@link #get} so paint changes can be broadcast. */
    private ServerLevel level;

    public PathPaintState() {
        // Unpainted positions read as EMPTY, so the first paint on a block starts from an empty
        // set.
        this.posToMask.defaultReturnValue(ColorSet.EMPTY);
        for (int i = 0; i < 16; i++) {
            this.byColor[i] = new LongArrayList();
        }
    }

    /**
     * Erase clears every color at the position. When nothing changes, such as erasing an unpainted
     * block or repeating a color it already has, the method returns before marking dirty or
     * broadcasting.
     */
    public void paint(BlockPos pos, int color, boolean erase) {
        long key = pos.asLong();
        int old = this.posToMask.get(key);
        int updated = erase ? ColorSet.EMPTY : ColorSet.add(old, color);
        if (updated == old) {
            return;
        }

        // Diffing each color keeps byColor in step with the map. For example, adding color 5 to
        // the set {1,2,3,4} drops the oldest color, so the key leaves list 1 and joins list 5.
        for (int c = 0; c < 16; c++) {
            boolean inOld = ColorSet.contains(old, c);
            boolean inNew = ColorSet.contains(updated, c);
            if (inOld && !inNew) {
                this.byColor[c].rem(key);
            } else if (!inOld && inNew) {
                this.byColor[c].add(key);
            }
        }

        if (updated == ColorSet.EMPTY) {
            // Removing the entry instead of storing EMPTY keeps cleared blocks out of snapshots
            // and out of the save.
            this.posToMask.remove(key);
        } else {
            this.posToMask.put(key, updated);
        }
        this.setDirty();

        // level is set only in get, so changes to a state that was never fetched that way are not
        // broadcast.
        if (this.level != null) {
            PathPaintNetworking.broadcastDelta(this.level, key, updated);
        }
    }

    /**
     * Builds a fresh list holding one entry per painted block.
     */
    public List<PaintedBlock> snapshot() {
        List<PaintedBlock> list = new ArrayList<>(this.posToMask.size());
        for (Long2IntMap.Entry entry : this.posToMask.long2IntEntrySet()) {
            list.add(new PaintedBlock(entry.getLongKey(), entry.getIntValue()));
        }
        return list;
    }

    /** Painted positions for a color. The list is live, not a copy. */
    public LongList positionsOf(int color) {
        return this.byColor[color];
    }

    private record Entry(long pos, int mask) {
        static final Codec<Entry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.LONG.fieldOf("pos").forGetter(Entry::pos),
            Codec.INT.fieldOf("mask").forGetter(Entry::mask)
        ).apply(instance, Entry::new));
    }

    /**
     * Only position-and-mask pairs are written. On decode, each mask is added to the map and its
     * key to every matching color list.
     */
    public static final Codec<PathPaintState> CODEC = Entry.CODEC.listOf().xmap(
        entries -> {
            PathPaintState state = new PathPaintState();
            for (Entry e : entries) {
                state.posToMask.put(e.pos(), e.mask());
                for (int c = 0; c < 16; c++) {
                    if (ColorSet.contains(e.mask(), c)) {
                        state.byColor[c].add(e.pos());
                    }
                }
            }
            return state;
        },
        state -> {
            List<Entry> entries = new ArrayList<>(state.posToMask.size());
            for (Long2IntMap.Entry e : state.posToMask.long2IntEntrySet()) {
                entries.add(new Entry(e.getLongKey(), e.getIntValue()));
            }
            return entries;
        });

    /**
     * New levels start from the no-argument constructor; saved levels load through CODEC.
     */
    public static final SavedDataType<PathPaintState> TYPE = new SavedDataType<>(
        PathPaint.id("painted_blocks"),
        PathPaintState::new,
        CODEC,
        DataFixTypes.LEVEL);

    public static PathPaintState get(ServerLevel level) {
        PathPaintState state = level.getDataStorage().computeIfAbsent(TYPE);
        // The level is reassigned on every call, so the state always broadcasts to the level it
        // was last fetched for.
        state.level = level;
        return state;
    }
}

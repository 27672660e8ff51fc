package com.misavo.pathpaint;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.DyeColor;

/**
 * Entity painting and dye color helpers.
 */
public final class Painter {

    private Painter() {
    }

    /** Adds a color to a pathfinding mob, or clears all its colors when erasing. */
    public static void paintEntity(Entity entity, int color, boolean erase) {
        // Only PathfinderMob instances get the wander goal, so paint on any other entity would
        // have no effect.
        if (!(entity instanceof PathfinderMob)) {
            return;
        }
        int current = entity.getAttachedOrElse(ModAttachments.ENTITY_COLORS, ColorSet.EMPTY);
        int updated = erase ? ColorSet.EMPTY : ColorSet.add(current, color);
        // Re-adding a held color, or erasing an unpainted mob, changes nothing and skips the
        // attachment write and sync.
        if (updated == current) {
            return;
        }
        // The attachment is removed rather than storing 0, so unpainted mobs carry no attachment
        // at all.
        if (updated == ColorSet.EMPTY) {
            entity.removeAttached(ModAttachments.ENTITY_COLORS);
        } else {
            entity.setAttached(ModAttachments.ENTITY_COLORS, updated);
        }
    }

    /** Colored name for a dye id, reusing vanilla's dye translations. */
    public static MutableComponent colorName(int color) {
        DyeColor dye = DyeColor.byId(color);
        return Component.translatable("color.minecraft." + dye.getName()).withColor(dye.getTextColor());
    }

    /** RGB of the dye's texture diffuse color with alpha masked off. */
    public static int particleRgb(int color) {
        return DyeColor.byId(color).getTextureDiffuseColor() & 0xFFFFFF;
    }
}

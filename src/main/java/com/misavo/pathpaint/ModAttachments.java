package com.misavo.pathpaint;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;

/**
 * Which colors a mob was painted with, packed via {@link ColorSet}. Persisted on the
 * entity, copied on death and synced to all clients.
 */
public final class ModAttachments {

    private ModAttachments() {
    }

    /**
     * The initializer returns EMPTY (0), so a mob with no attachment reads the same as an empty
     * set. The value is saved as a plain int and synced to every client.
     */
    public static final AttachmentType<Integer> ENTITY_COLORS = AttachmentRegistry.create(
        PathPaint.id("entity_colors"),
        builder -> builder
            .persistent(Codec.INT)
            .initializer(() -> ColorSet.EMPTY)
            .copyOnDeath()
            .syncWith(ByteBufCodecs.VAR_INT, AttachmentSyncPredicate.all())
    );

    public static void init() {
        // Triggers static registration.
    }
}

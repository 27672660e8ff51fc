/*
 * Item whose held use paints, on the server, whatever the player's view ray reaches within a short
 * range: a mob gets the brush's color added to its attachment, and a block gets it added to the
 * level's paint state. The name shows the current color, and sneaking turns a paint into an erase.
 */
package com.misavo.pathpaint;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Held-use brush that paints the mob or block under the crosshair every other use tick;
 * sneaking erases.
 */
public class PathBrushItem extends Item {

    /**
     * Length in blocks of the view ray, used for both mob and block hits.
     */
    private static final double REACH = 5.0D;

    public PathBrushItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Starting use is what makes onUseTick run every tick while the button is held.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        // 72000 ticks is an hour at 20 ticks per second, so in practice the use lasts until
        // release.
        return 72000;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BRUSH;
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int ticksRemaining) {
        // Only the server changes paint state; on the client the tick does nothing.
        if (!(level instanceof ServerLevel serverLevel) || !(user instanceof Player player)) {
            return;
        }
        // ticksRemaining drops by one each tick, so only odd values paint: 71999 paints, 71998
        // skips, and so on.
        if ((ticksRemaining & 1) == 0) {
            return;
        }
        // Blue is the fallback when the stack has no color component.
        int color = stack.getOrDefault(ModComponents.BRUSH_COLOR, DyeColor.BLUE.getId());
        boolean erase = player.isShiftKeyDown();

        // Only living Mob entities count as entity hits. Anything else falls through to a block
        // hit or a miss, and a miss paints nothing.
        HitResult hit = ProjectileUtil.getHitResultOnViewVector(
            player, entity -> entity instanceof Mob && entity.isAlive(), REACH);
        if (hit.getType() == HitResult.Type.ENTITY) {
            Entity target = ((EntityHitResult) hit).getEntity();
            // paintEntity ignores mobs that are not pathfinders.
            Painter.paintEntity(target, color, erase);
        } else if (hit.getType() == HitResult.Type.BLOCK) {
            BlockPos pos = ((BlockHitResult) hit).getBlockPos();
            // Each dimension has its own paint state.
            PathPaintState.get(serverLevel).paint(pos, color, erase);
        }
    }

    @Override
    public Component getName(ItemStack stack) {
        int color = stack.getOrDefault(ModComponents.BRUSH_COLOR, DyeColor.BLUE.getId());
        return Component.translatable(this.getDescriptionId())
            .append(Component.literal(" ("))
            .append(Painter.colorName(color))
            .append(Component.literal(")"));
    }
}

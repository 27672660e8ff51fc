/*
 * Lets code outside Mob read its protected goalSelector by casting a Mob to this interface and
 * calling the generated getter.
 */
package com.misavo.pathpaint.mixin;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes {@link Mob#goalSelector}. */
@Mixin(Mob.class)
public interface MobAccessor {
    @Accessor("goalSelector")
    GoalSelector pathpaint$getGoalSelector();
}

/*
 * Changes player damage and incoming effects on LivingEntity according to the engine's toggles.
 * Incoming hurt amounts are rewritten before the method body runs: full chainmail cancels
 * projectile damage, a turtle helmet halves drowning, and full iron trims fall and sword damage.
 * Effect instances passed to addEffect are swapped for half-duration copies when a full diamond
 * set meets a harmful effect. Non-player entities pass through unchanged.
 */
package net.alrorix.armor.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.alrorix.armor.PckrVanillaPlusArmorMod;
import net.alrorix.engine.PckrEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * The float returned replaces the amount argument at the start of hurtServer, so vanilla armor
     * and other reductions then apply to the already-reduced value.
     */
    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
    private float pckr$modifyDamage(float amount, ServerLevel level, DamageSource source) {
        // When the mod is off the amount goes back untouched and no toggle is read.
        if (!PckrEngine.isModEnabled(PckrVanillaPlusArmorMod.MOD_ID)) {
            return amount;
        }

        // The mixin is applied to LivingEntity, so this cast is needed to limit the buffs to
        // players; other entities fall through to the final return.
        if ((Object) this instanceof Player player) {
            EquipmentSlot[] slots = {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
            };

            // Chainmail projectile damage > 100% reduction
            if (source.is(DamageTypeTags.IS_PROJECTILE) && PckrEngine.getBoolValue(PckrVanillaPlusArmorMod.MOD_ID, "enable_chainmail", true)) {
                boolean fullSetChainmail = true;
                for (EquipmentSlot slot : slots) {
                    ItemStack stack = player.getItemBySlot(slot);
                    // An empty slot or any item other than the four chainmail pieces ends the
                    // scan; the first failing slot settles it.
                    if (stack.isEmpty() || (!stack.is(Items.CHAINMAIL_HELMET) && !stack.is(Items.CHAINMAIL_CHESTPLATE) && !stack.is(Items.CHAINMAIL_LEGGINGS) && !stack.is(Items.CHAINMAIL_BOOTS))) {
                        fullSetChainmail = false;
                        break;
                    }
                }
                if (fullSetChainmail) {
                    // Returning here skips the later checks, so a fully blocked projectile is
                    // never also reduced by the sword rule.
                    return 0.0f;
                }
            }

            // Turtle helmet drowning damage > 50% reduction
            if (source.is(DamageTypeTags.IS_DROWNING) && PckrEngine.getBoolValue(PckrVanillaPlusArmorMod.MOD_ID, "enable_turtle", true)) {
                ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
                // Only the head slot is checked, and this early return means drowning damage never
                // reaches the iron rules.
                if (!helmet.isEmpty() && helmet.is(Items.TURTLE_HELMET)) {
                    return amount * 0.5f;
                }
            }

            // Iron fall damage > 20% reduction
            if (source.is(DamageTypeTags.IS_FALL) && PckrEngine.getBoolValue(PckrVanillaPlusArmorMod.MOD_ID, "enable_iron", true)) {
                boolean fullSetIron = true;
                for (EquipmentSlot slot : slots) {
                    ItemStack stack = player.getItemBySlot(slot);
                    if (stack.isEmpty() || (!stack.is(Items.IRON_HELMET) && !stack.is(Items.IRON_CHESTPLATE) && !stack.is(Items.IRON_LEGGINGS) && !stack.is(Items.IRON_BOOTS))) {
                        fullSetIron = false;
                        break;
                    }
                }
                if (fullSetIron) {
                    // Multiplying rather than returning lets the sword rule stack: 10 fall damage
                    // becomes 8.
                    amount = amount * (1.0f - 0.20f);
                }
            }

            // Iron armor sword protection > 15% reduction if attacked by a sword
            if (PckrEngine.getBoolValue(PckrVanillaPlusArmorMod.MOD_ID, "enable_iron_sword_protection", true)) {
                // No damage-type check is made here: any damage whose source entity is a living
                // entity holding a sword-tagged main-hand item qualifies, projectiles that
                // chainmail did not cancel included.
                if (source.getEntity() instanceof LivingEntity attacker) {
                    ItemStack heldItem = attacker.getMainHandItem();
                    if (!heldItem.isEmpty() && heldItem.is(ItemTags.SWORDS)) {
                        boolean fullSetIron = true;
                        for (EquipmentSlot slot : slots) {
                            ItemStack stack = player.getItemBySlot(slot);
                            if (stack.isEmpty() || (!stack.is(Items.IRON_HELMET) && !stack.is(Items.IRON_CHESTPLATE) && !stack.is(Items.IRON_LEGGINGS) && !stack.is(Items.IRON_BOOTS))) {
                                fullSetIron = false;
                                break;
                            }
                        }
                        if (fullSetIron) {
                            // 10 damage becomes 8.5; if the fall rule also applied, 10 becomes 10
                            // × 0.8 × 0.85 = 6.8.
                            amount = amount * (1.0f - 0.15f);
                        }
                    }
                }
            }
        }

        return amount;
    }

    // Full diamond armor halves the duration of harmful effects
    @ModifyVariable(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z", at = @At("HEAD"))
    private MobEffectInstance pckr$modifyHarmfulEffectDuration(MobEffectInstance instance) {
        // Both the mod switch and the diamond toggle must be on, otherwise the original instance
        // is used as is.
        if (!PckrEngine.isModEnabled(PckrVanillaPlusArmorMod.MOD_ID) || !PckrEngine.getBoolValue(PckrVanillaPlusArmorMod.MOD_ID, "enable_diamond", true)) {
            return instance;
        }

        if ((Object) this instanceof Player player) {
            boolean fullSetDiamond = true;
            EquipmentSlot[] slots = {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
            };

            for (EquipmentSlot slot : slots) {
                ItemStack stack = player.getItemBySlot(slot);
                if (stack.isEmpty() || (!stack.is(Items.DIAMOND_HELMET) && !stack.is(Items.DIAMOND_CHESTPLATE) && !stack.is(Items.DIAMOND_LEGGINGS) && !stack.is(Items.DIAMOND_BOOTS))) {
                    fullSetDiamond = false;
                    break;
                }
            }

            // The null check comes before getEffect, so a null instance is returned as received;
            // beneficial and neutral effects keep their full length.
            if (fullSetDiamond && instance != null && instance.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) {
                // Rounding down halves 15 ticks to 7 and 1 tick to 0, and keeps the infinite -1.
                int newDuration = (int) Math.floor(instance.getDuration() * 0.5);
                // The copy carries over effect, amplifier, ambient, visibility and icon flags but
                // uses the halved duration, and it replaces the argument addEffect goes on to use.
                return new MobEffectInstance(
                        instance.getEffect(),
                        newDuration,
                        instance.getAmplifier(),
                        instance.isAmbient(),
                        instance.isVisible(),
                        instance.showIcon()
                );
            }
        }

        return instance;
    }
}

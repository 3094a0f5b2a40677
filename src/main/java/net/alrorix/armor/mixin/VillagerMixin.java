/*
 * Lowers villager trade prices for a player wearing leather armor once vanilla has worked out that
 * player's special prices. Each worn leather piece counts once, and the total is subtracted from
 * the special price difference of every offer the villager has.
 */
package net.alrorix.armor.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.alrorix.armor.PckrVanillaPlusArmorMod;
import net.alrorix.engine.PckrEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerMixin {

    /**
     * Injecting at TAIL puts the discount after vanilla's own special-price adjustments for this
     * player.
     */
    @Inject(method = "updateSpecialPrices", at = @At("TAIL"))
    private void pckr$applyLeatherDiscount(Player player, CallbackInfo ci) {
        if (!PckrEngine.isModEnabled(PckrVanillaPlusArmorMod.MOD_ID) || !PckrEngine.getBoolValue(PckrVanillaPlusArmorMod.MOD_ID, "enable_leather", true)) {
            return;
        }

        int leatherPieces = 0;
        EquipmentSlot[] slots = {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
        };

        for (EquipmentSlot slot : slots) {
            ItemStack stack = player.getItemBySlot(slot);
            // Pieces are counted, not required as a set, so one piece gives one point and a full
            // set gives four.
            if (!stack.isEmpty() && (stack.is(Items.LEATHER_HELMET) || stack.is(Items.LEATHER_CHESTPLATE) || stack.is(Items.LEATHER_LEGGINGS) || stack.is(Items.LEATHER_BOOTS))) {
                leatherPieces++;
            }
        }

        // With 3 pieces, every offer's special price difference drops by 3; with none, the offers
        // are left alone.
        if (leatherPieces > 0) {
            Villager villager = (Villager) (Object) this;
            for (MerchantOffer offer : villager.getOffers()) {
                offer.addToSpecialPriceDiff(-leatherPieces);
            }
        }
    }
}

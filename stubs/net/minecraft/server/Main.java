// Stand-in for the game's server start: a short scene against the loaded mod, printing each result.
package net.minecraft.server;

import static net.minecraft.tags.DamageTypeTags.*;
import static net.minecraft.world.effect.MobEffectCategory.*;
import static net.minecraft.world.item.Items.*;

import net.alrorix.engine.PckrEngine;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;

public class Main {
    public static final Item[] CHAINMAIL = {CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS};
    public static final Item[] IRON = {IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS};
    public static final Item[] DIAMOND = {DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS};
    public static final DamageSource ARROW = new DamageSource(null, IS_PROJECTILE);
    public static final DamageSource DROWNING = new DamageSource(null, IS_DROWNING);
    public static final DamageSource FALL = new DamageSource(null, IS_FALL);

    /**
     * Unlike the game's server Main, which starts a dedicated server, main here only prints the
     * scene results and a reload report.
     */
    public static void main(String[] args) {
        System.out.println("chainmail set, projectile 10.0 -> " + hurt(wearing(CHAINMAIL), ARROW));
        System.out.println("turtle helmet, drowning 10.0 -> " + hurt(wearing(TURTLE_HELMET), DROWNING));
        System.out.println("iron set, fall 10.0 -> " + hurt(wearing(IRON), FALL));
        System.out.println("iron set, sword 10.0 -> " + hurt(wearing(IRON), new DamageSource(holding(IRON_SWORD))));
        System.out.println("diamond set, harmful 15 ticks -> " + effect(wearing(DIAMOND), HARMFUL));
        System.out.println("diamond set, beneficial 15 ticks -> " + effect(wearing(DIAMOND), BENEFICIAL));
        System.out.println("3 leather pieces, price 10 -> " + trade(wearing(LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS)));
        System.out.println("reload: " + PckrEngine.reload(new MinecraftServer()));
    }

    public static Player wearing(Item... armor) {
        Player player = new Player();
        for (int i = 0; i < armor.length; i++) {
            player.setItemSlot(EquipmentSlot.values()[i + 1], new ItemStack(armor[i]));
        }
        return player;
    }

    /** A villager with the item in every slot. */
    public static LivingEntity holding(Item item) {
        LivingEntity villager = new Villager();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            villager.setItemSlot(slot, new ItemStack(item));
        }
        return villager;
    }

    public static float hurt(LivingEntity entity, DamageSource source) {
        float before = entity.getHealth();
        entity.hurtServer(new ServerLevel(), source, 10.0f);
        return before - entity.getHealth();
    }

    /** Gives 15 ticks and returns the duration kept. */
    public static int effect(LivingEntity entity, MobEffectCategory category) {
        Holder<MobEffect> effect = new Holder<>(new MobEffect(category));
        entity.addEffect(new MobEffectInstance(effect, 15, 0, false, true, true), null);
        return entity.getEffect(effect).getDuration();
    }

    /** Returns the price of an offer of 10. */
    public static int trade(Player player) {
        MerchantOffer offer = new MerchantOffer(10);
        new Villager(offer).startTrading(player);
        return offer.getPrice();
    }
}

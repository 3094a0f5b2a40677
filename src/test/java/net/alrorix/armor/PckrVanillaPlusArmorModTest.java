/*
 * Checks the armor mod's six buffs against scenes from Main's helpers, which deal 10.0 damage,
 * give a 15-tick effect or open a trade priced 10. BUFFS ties each config flag key to the scene
 * that shows its buff, so the value tests and the on/off test share one supplier per flag. All
 * tests share the engine's static registry, so any switch a test flips must be set back on.
 */
package net.alrorix.armor;

import static net.alrorix.armor.PckrVanillaPlusArmorMod.MOD_ID;
import static net.minecraft.server.Main.*;
import static net.minecraft.world.effect.MobEffectCategory.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.function.Supplier;
import net.alrorix.engine.PckrEngine;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;

class PckrVanillaPlusArmorModTest {
    /**
     * Each get() builds fresh entities; hurt yields a boxed Float and the others a boxed Integer,
     * so assertEquals compares with equals and the expected literal must match that type.
     */
    static final Map<String, Supplier<Number>> BUFFS = Map.of(
            "enable_chainmail", () -> hurt(wearing(CHAINMAIL), ARROW),
            "enable_turtle", () -> hurt(wearing(TURTLE_HELMET), DROWNING),
            "enable_iron", () -> hurt(wearing(IRON), FALL),
            "enable_iron_sword_protection", () -> hurt(wearing(IRON), new DamageSource(holding(IRON_SWORD))),
            "enable_diamond", () -> effect(wearing(DIAMOND), HARMFUL),
            "enable_leather", () -> trade(wearing(LEATHER_HELMET, IRON_CHESTPLATE, LEATHER_LEGGINGS)));

    @Test
    void loadingRegistersTheSixFlagsOnAndReloadReportsActive() {
        // With a false fallback, a key that was never registered fails just like one registered
        // off.
        BUFFS.keySet().forEach(key -> assertTrue(PckrEngine.getBoolValue(MOD_ID, key, false), key));
        // Map equality allows no other registered mod and no status but Active.
        assertEquals(Map.of(MOD_ID, "Active"), PckrEngine.reload(new MinecraftServer()));
    }

    @Test
    void chainmailSetTakesNoProjectileDamage() {
        assertEquals(0.0f, BUFFS.get("enable_chainmail").get());
    }

    @Test
    void turtleHelmetHalvesDrowning() {
        assertEquals(5.0f, BUFFS.get("enable_turtle").get());
    }

    @Test
    void ironSetCutsFallDamageBy20Percent() {
        assertEquals(8.0f, BUFFS.get("enable_iron").get());
    }

    @Test
    void ironSetCutsSwordDamageBy15PercentTimesTheFallCut() {
        // A sword hit alone: 10.0 × 0.85 = 8.5 taken.
        assertEquals(8.5f, BUFFS.get("enable_iron_sword_protection").get());
        // Adding the fall tag applies both cuts, 10.0 × 0.8 × 0.85 = 6.8; the delta absorbs float
        // rounding in that product.
        assertEquals(6.8f, hurt(wearing(IRON), new DamageSource(holding(IRON_SWORD), FALL.tags())), 1e-5f);
    }

    @Test
    void diamondSetHalvesHarmfulEffectsRoundingDown() {
        // 15 ticks halved is 7.5, kept as 7.
        assertEquals(7, BUFFS.get("enable_diamond").get());
    }

    @Test
    void eachLeatherPieceTakesOneOffThePrice() {
        // Leather head and legs around an iron chestplate: 10 − 2 = 8.
        assertEquals(8, BUFFS.get("enable_leather").get());
    }

    @Test
    void switchingTheModOrOneFlagOffStopsTheBuff() {
        // Map.of has no fixed order, so each round turns the mod and its flag back on before the
        // next key runs.
        BUFFS.forEach((key, buff) -> {
            Number on = buff.get();
            PckrEngine.setModEnabled(MOD_ID, false);
            Number modOff = buff.get();
            PckrEngine.setModEnabled(MOD_ID, true);
            PckrEngine.setBoolValue(MOD_ID, key, false);
            Number flagOff = buff.get();
            PckrEngine.setBoolValue(MOD_ID, key, true);
            assertNotEquals(on, modOff, key);
            assertEquals(modOff, flagOff, key);
        });
    }

    @Test
    void noBuffForAGapInTheSetANonPlayerABeneficialEffectOrNoSword() {
        // wearing fills slots from HEAD onward, so these three pieces leave the feet empty.
        assertEquals(10.0f, hurt(wearing(CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS), ARROW));
        assertEquals(10.0f, hurt(wearing(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, DIAMOND_BOOTS), FALL));
        assertEquals(10.0f, hurt(holding(IRON_HELMET), FALL));
        assertEquals(15, effect(holding(DIAMOND_HELMET), HARMFUL));
        assertEquals(15, effect(wearing(DIAMOND), BENEFICIAL));
        // The sword cut needs a living attacker with a sword in its main hand.
        assertEquals(10.0f, hurt(wearing(IRON), new DamageSource(holding(IRON_HELMET))));
        assertEquals(10.0f, hurt(wearing(IRON), new DamageSource(new Entity())));
    }
}

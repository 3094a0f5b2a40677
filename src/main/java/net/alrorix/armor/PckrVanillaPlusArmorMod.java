/*
 * Registers the armor tweaks with the shared engine as one managed mod for both sides, marked
 * compatible, with six boolean toggles in the "Armor" category that all default to true. The
 * mixins look up the enabled state and each toggle through the engine by MOD_ID and the toggle's
 * key, so this registration is where those keys and defaults are declared.
 */
package net.alrorix.armor;

import net.fabricmc.api.ModInitializer;
import net.alrorix.engine.PckrCompatibility;
import net.alrorix.engine.PckrEngine;
import net.alrorix.engine.PckrManagedMod;
import net.alrorix.engine.PckrModSide;
import net.alrorix.engine.PckrValues;

public final class PckrVanillaPlusArmorMod implements ModInitializer {
    /**
     * Both mixins pass this id to PckrEngine for the enabled check and every toggle lookup, so
     * changing it means changing every use together.
     */
    public static final String MOD_ID = "pckr_vanilla_plus_armor";

    @Override
    public void onInitialize() {
        // The first string of each value is the key the mixins query; the mixins also pass true as
        // their own default, which matches the defaults here. The reload hook ignores the server
        // and always reports "Active".
        PckrEngine.registerManagedMod(PckrManagedMod.builder(
                        MOD_ID,
                        "Vanilla+ Armor",
                        PckrModSide.BOTH)
                .compatibility(PckrCompatibility.COMPATIBLE)
                .value(PckrValues.bool(
                        "enable_chainmail",
                        "Enable Chainmail Buff",
                        "Armor",
                        "Makes chainmail armor grant 100% projectile damage protection.",
                        true))
                .value(PckrValues.bool(
                        "enable_leather",
                        "Enable Leather Buff",
                        "Armor",
                        "Gives price discounts with villagers when wearing leather armor.",
                        true))
                .value(PckrValues.bool(
                        "enable_turtle",
                        "Enable Turtle Buff",
                        "Armor",
                        "Reduces drowning damage by 50% when wearing a turtle helmet.",
                        true))
                .value(PckrValues.bool(
                        "enable_iron",
                        "Enable Iron Buff",
                        "Armor",
                        "Reduces fall damage by 20% when wearing a full set of iron armor.",
                        true))
                .value(PckrValues.bool(
                        "enable_iron_sword_protection",
                        "Enable Iron Sword Buff",
                        "Armor",
                        "Reduces damage from sword attacks by 15% when wearing a full set of iron armor.",
                        true))
                .value(PckrValues.bool(
                        "enable_diamond",
                        "Enable Diamond Buff",
                        "Armor",
                        "Cuts the duration of all harmful status effects in half when wearing a full set of diamond armor.",
                        true))
                .onReload(server -> "Active")
                .build());
    }
}

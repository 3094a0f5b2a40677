// Stand-in for the game's item list: the armor the mod names, and a sword.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

/**
 * Holds only these items, unlike the game's full list.
 */
public final class Items {
    public static final Item LEATHER_HELMET = new Item(), LEATHER_CHESTPLATE = new Item(), LEATHER_LEGGINGS = new Item(), LEATHER_BOOTS = new Item();
    public static final Item CHAINMAIL_HELMET = new Item(), CHAINMAIL_CHESTPLATE = new Item(), CHAINMAIL_LEGGINGS = new Item(), CHAINMAIL_BOOTS = new Item();
    public static final Item IRON_HELMET = new Item(), IRON_CHESTPLATE = new Item(), IRON_LEGGINGS = new Item(), IRON_BOOTS = new Item();
    public static final Item DIAMOND_HELMET = new Item(), DIAMOND_CHESTPLATE = new Item(), DIAMOND_LEGGINGS = new Item(), DIAMOND_BOOTS = new Item();
    public static final Item TURTLE_HELMET = new Item();
    public static final Item IRON_SWORD = new Item(ItemTags.SWORDS);
}

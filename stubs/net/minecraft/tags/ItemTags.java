// Stand-in for the game's item tags.
package net.minecraft.tags;

public final class ItemTags {
    public static final TagKey SWORDS = new TagKey();
}

// Stand-in for the game's item, with the tags it belongs to.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public record Item(TagKey... tags) {}

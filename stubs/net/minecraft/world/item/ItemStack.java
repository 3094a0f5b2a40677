// Stand-in for the game's item stack.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.tags.TagKey;

public record ItemStack(Item item) {
    public static final ItemStack EMPTY = new ItemStack(null);

    /**
     * Ignores count and air, unlike the game.
     */
    public boolean isEmpty() { return item == null; }
    public boolean is(Item item) { return this.item == item; }
    public boolean is(TagKey tag) { return item != null && List.of(item.tags()).contains(tag); }
}

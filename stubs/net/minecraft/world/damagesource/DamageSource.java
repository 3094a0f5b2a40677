// Stand-in for the game's damage source: the entity responsible and the tags of its damage type.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(Entity getEntity, TagKey... tags) {
    public boolean is(TagKey tag) {
        return List.of(tags).contains(tag);
    }
}

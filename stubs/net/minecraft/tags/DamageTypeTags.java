// Stand-in for the game's damage type tags.
package net.minecraft.tags;

public final class DamageTypeTags {
    public static final TagKey IS_PROJECTILE = new TagKey();
    public static final TagKey IS_DROWNING = new TagKey();
    public static final TagKey IS_FALL = new TagKey();
}

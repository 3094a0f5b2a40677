// Stand-in for the game's equipment slots: the main hand and the four armor slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, HEAD, CHEST, LEGS, FEET }

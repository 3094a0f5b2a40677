// Stand-in for the game's server, which the engine hands to each mod's reload handler.
package net.minecraft.server;

public class MinecraftServer {}

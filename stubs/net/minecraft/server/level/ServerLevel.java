// Stand-in for the game's server world.
package net.minecraft.server.level;

public class ServerLevel {}

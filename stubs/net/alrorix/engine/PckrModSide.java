// Stand-in for the Pckr engine: the side a mod runs on.
package net.alrorix.engine;

public enum PckrModSide { BOTH }

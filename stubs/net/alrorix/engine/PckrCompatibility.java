// Stand-in for the Pckr engine: a mod's compatibility status.
package net.alrorix.engine;

public enum PckrCompatibility { COMPATIBLE }

// Stand-in for the Pckr engine: a mod's boolean value definition.
package net.alrorix.engine;

public record PckrValues(String key, String name, String category, String description, boolean defaultValue) {
    public static PckrValues bool(String key, String name, String category, String description, boolean defaultValue) {
        return new PckrValues(key, name, category, description, defaultValue);
    }
}

// Stand-in for the Pckr engine: keeps the registered mods, switched, set and reloaded as its screen would.
package net.alrorix.engine;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public final class PckrEngine {
    private static final Map<String, PckrManagedMod> MODS = new LinkedHashMap<>();

    public static void registerManagedMod(PckrManagedMod mod) { MODS.put(mod.id, mod); }
    public static boolean isModEnabled(String id) { return MODS.containsKey(id) && MODS.get(id).enabled; }
    public static void setModEnabled(String id, boolean enabled) { MODS.get(id).enabled = enabled; }

    public static boolean getBoolValue(String id, String key, boolean fallback) {
        return MODS.containsKey(id) ? MODS.get(id).values.getOrDefault(key, fallback) : fallback;
    }

    public static void setBoolValue(String id, String key, boolean value) { MODS.get(id).values.put(key, value); }

    public static Map<String, String> reload(MinecraftServer server) {
        Map<String, String> statuses = new LinkedHashMap<>();
        MODS.forEach((id, mod) -> statuses.put(id, mod.reloadHandler.apply(server)));
        return statuses;
    }
}

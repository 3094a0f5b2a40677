// Stand-in for the Pckr engine: a mod as registered with it, with its switch and current values.
package net.alrorix.engine;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;

public final class PckrManagedMod {
    final String id;
    final Map<String, Boolean> values = new HashMap<>();
    boolean enabled = true;
    Function<MinecraftServer, String> reloadHandler;

    private PckrManagedMod(String id) { this.id = id; }
    public static PckrManagedMod builder(String id, String name, PckrModSide side) { return new PckrManagedMod(id); }
    public PckrManagedMod compatibility(PckrCompatibility compatibility) { return this; }

    public PckrManagedMod value(PckrValues value) {
        values.put(value.key(), value.defaultValue());
        return this;
    }

    public PckrManagedMod onReload(Function<MinecraftServer, String> reloadHandler) {
        this.reloadHandler = reloadHandler;
        return this;
    }

    public PckrManagedMod build() { return this; }
}

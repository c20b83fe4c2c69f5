// XYZEnchants stand-in: the plug-in's main class, which keeps the enchants loaded into it.
package wtf.temmie.xyzenchants;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

import wtf.temmie.xyzenchants.api.CustomEnchant;

public class XYZEnchants extends JavaPlugin {

    private static XYZEnchants _instance;
    private final List<CustomEnchant> _enchants = new ArrayList<CustomEnchant>();

    public static XYZEnchants get_instance() {
        return _instance;
    }

    @Override
    public void onEnable() {
        _instance = this;
    }

    public void register(CustomEnchant enchant, String id) {
        _enchants.add(enchant);
        getLogger().info("Registered enchant " + id);
    }
}

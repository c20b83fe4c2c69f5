// XYZEnchants stand-in: the plug-in's main class.
package wtf.temmie.xyzenchants;

import org.bukkit.plugin.java.JavaPlugin;

public class XYZEnchants extends JavaPlugin {

    private static XYZEnchants _instance;

    // The enabled instance.
    public static XYZEnchants get_instance() {
        return _instance;
    }

    @Override
    public void onEnable() {
        _instance = this;
    }
}

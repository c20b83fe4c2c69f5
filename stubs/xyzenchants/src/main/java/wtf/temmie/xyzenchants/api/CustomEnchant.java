// XYZEnchants stand-in: an enchant with its own settings file, carried by an item as a lore line.
package wtf.temmie.xyzenchants.api;

import java.io.File;
import java.util.EnumSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import wtf.temmie.xyzenchants.XYZEnchants;

public abstract class CustomEnchant {

    private final String _id;
    private final XYZEnchants _plugin;
    private final Pattern _lore;
    private final FileConfiguration _config = new FileConfiguration();

    public CustomEnchant(String name, String description, String id, EnumSet<EnchantType> types, boolean flag, XYZEnchants plugin) {
        _id = id;
        _plugin = plugin;
        // The name with its colour codes, and {level} standing for the level's number
        _lore = Pattern.compile(Pattern.quote(ChatColor.translateAlternateColorCodes('&', name)).replace("{level}", "\\E(\\d+)\\Q"));
        // Defaults go only into a new file
        File file = new File(plugin.getDataFolder(), id + ".yml");
        _config.load(file);
        if (!file.exists()) {
            addConfigDefaults();
            _config.save(file);
        }
    }

    public abstract void addConfigDefaults();

    public FileConfiguration get_config() {
        return _config;
    }

    // The level on the item, or -1
    public int getLevel(ItemStack item) {
        if (item == null || item.getItemMeta().getLore() == null) return -1;
        for (String line : item.getItemMeta().getLore()) {
            Matcher m = _lore.matcher(line);
            if (m.matches()) return Integer.parseInt(m.group(1));
        }
        return -1;
    }

    public void load() {
        _plugin.register(this, _id);
    }
}

// Game server stand-in: an example host for the plug-ins in ./plugins, driven by console lines (see README).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Host {

    private static final PluginManager PLUGINS = Bukkit.getPluginManager();
    private static final Map<String, Player> PLAYERS = new HashMap<String, Player>();

    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars) PLUGINS.loadPlugin(jar);
        // Each plug-in is enabled after the plug-ins it soft-depends on that are present
        for (JavaPlugin plugin : PLUGINS.getPlugins()) {
            for (String name : plugin.getDescription().getStringList("softdepend")) {
                if (PLUGINS.getPlugin(name) != null) PLUGINS.enablePlugin(PLUGINS.getPlugin(name));
            }
            PLUGINS.enablePlugin(plugin);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                if (words[0].equals("kill")) {
                    LivingEntity victim = entity(words[2]);
                    victim.setKiller(words[1].equals("-") ? null : player(words[1]));
                    PLUGINS.callEvent(victim instanceof Player ? new PlayerDeathEvent((Player) victim) : new EntityDeathEvent(victim));
                    for (ItemStack item : victim.getWorld().getDrops()) System.out.println(describe(item) + " fell");
                    victim.getWorld().getDrops().clear();
                } else if (words[0].equals("hold")) {
                    ItemStack axe = new ItemStack(Material.DIAMOND_AXE, 1, (short) 0);
                    axe.getItemMeta().setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', words[2])));
                    player(words[1]).getInventory().setItemInMainHand(axe);
                } else if (words[0].equals("inv")) {
                    for (ItemStack item : player(words[1]).getInventory().getContents()) {
                        if (item != null) System.out.println(describe(item));
                    }
                } else if (!words[0].isEmpty()) {
                    words = line.trim().split("\\s+");
                    PluginCommand command = null;
                    for (JavaPlugin plugin : PLUGINS.getPlugins()) {
                        if (command == null) command = plugin.getCommand(words[0]);
                    }
                    if (command == null) System.out.println("Unknown command: " + words[0]);
                    else command.execute(System.out::println, words[0], Arrays.copyOfRange(words, 1, words.length));
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    private static Player player(String name) {
        return PLAYERS.computeIfAbsent(name, Player::new);
    }

    // A mob type of org.bukkit.entity, else a player of that name.
    private static LivingEntity entity(String name) throws ReflectiveOperationException {
        try {
            // This works because the mob types here are classes; in Bukkit they are interfaces,
            // which newInstance cannot create.
            return Class.forName("org.bukkit.entity." + name).asSubclass(LivingEntity.class).newInstance();
        } catch (ClassNotFoundException | InstantiationException e) {
            return player(name);
        }
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        String owner = meta instanceof SkullMeta ? " of " + ((SkullMeta) meta).getOwner() : "";
        return item.getType() + " " + meta.getDisplayName() + owner + " " + meta.getLore();
    }
}

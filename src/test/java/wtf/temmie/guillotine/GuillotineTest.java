package wtf.temmie.guillotine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;

import wtf.temmie.guillotine.enchants.HeadHunter;
import wtf.temmie.xyzenchants.XYZEnchants;

// Plug-ins are loaded and enabled as a server does, in target/ where the tests run.
public class GuillotineTest {

    private static final PluginManager PLUGINS = Bukkit.getPluginManager();
    private final List<String> _messages = new ArrayList<String>();
    /**
     * Alice keeps what she is sent in _messages instead of printing it, so tests can read it; each
     * test instance starts with an empty list.
     */
    private final Player _alice = new Player("Alice") {
        @Override
        public void sendMessage(String message) {
            _messages.add(message);
        }
    };
    private final Player _bob = new Player("Bob");

    @Before
    public void clear() {
        PLUGINS.clearPlugins();
        new File("plugins/Guillotine/config.yml").delete();
    }

    private static File write(String path, String text) throws Exception {
        new File(path).getParentFile().mkdirs();
        return Files.write(new File(path).toPath(), text.getBytes()).toFile();
    }

    // Writes config.yml unless null, then enables the plug-in.
    private Guillotine enable(String config) throws Exception {
        if (config != null) write("plugins/Guillotine/config.yml", config);
        Guillotine g = (Guillotine) PLUGINS.loadPlugin(new File("classes"));
        PLUGINS.enablePlugin(g);
        return g;
    }

    private void kill(LivingEntity victim, Player killer) throws Exception {
        victim.setKiller(killer);
        // A player's death is sent as a PlayerDeathEvent; since callEvent matches by instanceof,
        // handlers taking EntityDeathEvent get it too.
        PLUGINS.callEvent(victim instanceof Player ? new PlayerDeathEvent((Player) victim) : new EntityDeathEvent(victim));
    }

    private SkullMeta head(int slot) {
        return (SkullMeta) _alice.getInventory().getContents()[slot].getItemMeta();
    }

    /**
     * The first empty slot, which counts the items while they fill slots from 0 without gaps; it
     * is -1 once all 36 are full.
     */
    private int items() {
        return _alice.getInventory().firstEmpty();
    }

    private static ItemStack headHunter(int level) {
        ItemStack axe = new ItemStack(Material.DIAMOND_AXE, 1, (short) 0);
        axe.getItemMeta().setLore(Arrays.asList("\u00a74Head Hunter " + level));
        return axe;
    }

    @Test
    public void playerHeadGoesToThePlayerKillerOrFallsWhenFull() throws Exception {
        enable("beheadingChance: 100\nloreMessages: ['&aGot you']\n");
        kill(_bob, null);
        kill(_bob, _alice);
        assertEquals(1, items());
        assertEquals("Bob's head", head(0).getDisplayName());
        assertEquals("Bob", head(0).getOwner());
        assertEquals(Arrays.asList("\u00a7aGot you"), head(0).getLore());
        assertTrue(_messages.get(0).endsWith("in your pockets!"));
        // Slots 1 to 35 get axes, so with Bob's head in slot 0 all 36 are full and the next head
        // must drop into the world.
        for (int i = 1; i < 36; i++) _alice.getInventory().addItem(headHunter(0));
        kill(_bob, _alice);
        assertEquals("Bob", ((SkullMeta) _bob.getWorld().getDrops().get(0).getItemMeta()).getOwner());
        assertTrue(_messages.get(1).endsWith("falling head..."));
    }

    @Test
    public void mobHeadFollowsTheLastMatchingType() throws Exception {
        Guillotine g = enable("mobs: {Pig: 100, Cow: 100, MushroomCow: 0, CaveSpider: 100}\n");
        kill(new Pig(), null);
        // MushroomCow extends Cow, which is at 100, yet its own 0 applies: only the pig kill adds
        // a head.
        kill(new MushroomCow(), _alice);
        kill(new Pig(), _alice);
        assertEquals(1, items());
        assertEquals("Pig head", head(0).getDisplayName());
        assertEquals("MHF_Pig", head(0).getOwner());
        // This config sets no loreMessages, so this line comes from the plug-in itself.
        assertEquals(Arrays.asList("\u00a7bYou monster!"), head(0).getLore());
        // Set on the live config, the new chance applies to the next kill without a reload.
        g.getConfig().set("mobs.MushroomCow", 100);
        kill(new MushroomCow(), _alice);
        assertEquals("MHF_MushroomCow", head(1).getOwner());
        kill(new CaveSpider(), _alice);
        assertEquals("MHF_CaveSpider", head(2).getOwner());
    }

    @Test
    public void configIsWrittenOnceAndReloadedByCommand() throws Exception {
        assertEquals(5, enable(null).getConfig().getInt("mobs.IronGolem"));
        write("plugins/Guillotine/config.yml", "beheadingChance: 0\n");
        // Forgetting the plug-in and enabling it again makes a new instance read the file just
        // written; its chance of 0 shows at the first kill below.
        PLUGINS.clearPlugins();
        Guillotine g = enable(null);
        write("plugins/Guillotine/config.yml", "beheadingChance: 100\n");
        // Any argument but reload is refused, so the usage from plugin.yml is Alice's only
        // message.
        g.getCommand("guillotine").execute(_alice, "guillotine", new String[] {"foo"});
        assertEquals(Arrays.asList("/guillotine reload"), _messages);
        // The file now says 100, but the chance read at enable is still 0 until the reload.
        kill(_bob, _alice);
        assertEquals(0, items());
        g.getCommand("guillotine").execute(_alice, "guillotine", new String[] {"reload"});
        kill(_bob, _alice);
        assertEquals(1, items());
    }

    @Test
    public void headHunterBonusNeedsTheEnchantInHand() throws Exception {
        // The formula's x is the enchant level, so x*100 gives 100 at level 1.
        File settings = write("plugins/XYZEnchants/headhunter.yml", "additionalChance: x*100\n");
        PLUGINS.enablePlugin(PLUGINS.loadPlugin(new File(XYZEnchants.class.getProtectionDomain().getCodeSource().getLocation().toURI())));
        enable("beheadingChance: 0\nmobs: {Pig: 0}\n");
        kill(_bob, _alice);
        kill(new Pig(), _alice);
        assertEquals(0, items());
        _alice.getInventory().setItemInMainHand(headHunter(1));
        kill(_bob, _alice);
        kill(new Pig(), _alice);
        assertEquals(3, items());
        write(settings.getPath(), "additionalChance: x*5\n");
        // A new HeadHunter reads the file again: x*5 at level 3 gives 15.
        assertEquals(15, new HeadHunter().getAdditionalChance(headHunter(3)));
        settings.delete();
        // With the file deleted, the new HeadHunter writes its defaults into a fresh file, and at
        // level 3 they give 3.
        assertEquals(3, new HeadHunter().getAdditionalChance(headHunter(3)));
    }
}

package wtf.temmie.guillotine.events;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import wtf.temmie.guillotine.Guillotine;

/**
 * Gives killers the head of the player or mob they killed. Chances come from the config, plus an
 * optional HeadHunter bonus.
 */
public class DeathEvent implements Listener {

    private Guillotine _g;

    public DeathEvent(Guillotine g) {
        _g = g;
    }

    // These 2 event handlers dont look so good but works good (in theory)

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        // If no player killed the player, the player should not be beheaded

        Player p = e.getEntity();
        // Deaths from the environment, mobs or other causes have no player killer and never drop a
        // head.
        if (p.getKiller() == null) return;
        Player killer = p.getKiller();

        // The chance is a percent. The HeadHunter bonus from the killer's main-hand item is added
        // on top before rolling.
        int chance = _g.getConfig().getInt("beheadingChance");

        // If XYZEnchants is loaded, we get the additional chance of the HeadHunter enchant
        if (_g.enchantsLoaded) chance += _g.enchant.getAdditionalChance(killer.getInventory().getItemInMainHand());
        // If percentChance is false, we just stop the event from continuing
        if (!percentChance(chance)) return; // It doesn't even care about fate! WOW!

        // Get the players head
        ItemStack head = getHead(p);

        // Check if the killers inventory is full
            // If so, the head will be dropped on the ground
            // If not, it will be added to the killers inventory
        if (killer.getInventory().firstEmpty() == -1) {
            killer.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "GUILLOTINE" + ChatColor.GRAY + "] " + ChatColor.RED + "You hear the sound of a falling head...");
            p.getWorld().dropItemNaturally(p.getLocation(), head);
        } else {
            killer.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "GUILLOTINE" + ChatColor.GRAY + "] "+ChatColor.RED + "You feel the head of your victim in your pockets!");
            killer.getInventory().addItem(head);
        }

    }

    /**
     * Player deaths also arrive here, since PlayerDeathEvent is an EntityDeathEvent. No mob check
     * matches a Player, so getMobHead returns null and only onPlayerDeath hands out player heads.
     */
    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        // If no player killed the entity, the entity should not be beheaded
        LivingEntity entity = e.getEntity();
        Player killer = entity.getKiller();

        if (killer == null) return;
        ItemStack head;

        // If XYZEnchants is loaded, we get the additional chance of the HeadHunter enchant
        if (_g.enchantsLoaded) head = getMobHead(entity, _g.enchant.getAdditionalChance(killer.getInventory().getItemInMainHand()));
        else head = getMobHead(entity);
        // Null means the entity has no head type here or its roll failed.
        if (head == null) return;

        // Check if the killers inventory is full
            // If so, the head will be dropped on the ground
            // If not, it will be added to the killers inventory
        if (killer.getInventory().firstEmpty() == -1) {
            killer.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "GUILLOTINE" + ChatColor.GRAY + "] " + ChatColor.RED + "You hear the sound of a falling head...");
            entity.getWorld().dropItemNaturally(entity.getLocation(), head);
        } else {
            killer.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD + "GUILLOTINE" + ChatColor.GRAY + "] "+ChatColor.RED + "You feel the head of your victim in your pockets!");
            killer.getInventory().addItem(head);
        }
    }

    // Pretty basic
    public boolean percentChance(int chance) {
        // Math.random()*100 lies in [0,100), so a chance of 0 or less never succeeds and 100 or
        // more always does. A chance of 25 succeeds when the roll is below 25, i.e. 25% of the
        // time. Keys missing from the config read as 0 through getInt.
        if (Math.random() * 100 < chance)
            return true;
        return false;
    }

    // Get the head of the player and modify its meta
    public ItemStack getHead(OfflinePlayer player) {
        // Durability 3 selects the player-head variant of SKULL_ITEM, which is the variant the
        // SkullMeta owner applies to.
        ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta skull = (SkullMeta) item.getItemMeta();

        skull.setDisplayName(player.getName() + "'s head");

        ArrayList<String> lore = new ArrayList<String>();

        // An empty or missing loreMessages list falls back to a fixed line. Otherwise one entry is
        // picked uniformly, since nextInt's upper bound is exclusive, and its & color codes are
        // translated.
        if (_g.getConfig().getStringList("loreMessages").size() == 0) {
            lore.add(ChatColor.translateAlternateColorCodes('&', "&bYou monster!"));
        } else {
            String random = _g.getConfig().getStringList("loreMessages").get(ThreadLocalRandom.current().nextInt(0, _g.getConfig().getStringList("loreMessages").size()));
            lore.add(ChatColor.translateAlternateColorCodes('&', random));
        }

        skull.setLore(lore);
        // The owner is set by the victim's name, so the head shows that player.
        skull.setOwner(player.getName());
        item.setItemMeta(skull);

        return item;
    }

    // Get the mob head (with no additional chance from HeadHunter)
    public ItemStack getMobHead(Entity e) {
        // Subtypes also match their parent's check (but a CaveSpider skips Spider's), e.g. a MushroomCow is a Cow and a MagmaCube is
        // a Slime. Each matching branch rolls again and overwrites both headOwner and returnSmth,
        // so the last matching check decides which head and which chance apply.
        String headOwner = "";
        boolean returnSmth = false;
        if (e instanceof Blaze) {
            headOwner = "MHF_Blaze";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Blaze") );
        }
        if (e instanceof CaveSpider) {
            headOwner = "MHF_CaveSpider";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.CaveSpider") );
        }
        if (e instanceof Chicken) {
            headOwner = "MHF_Chicken";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Chicken") );
        }
        if (e instanceof Cow) {
            headOwner = "MHF_Cow";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Cow") );
        }
        if (e instanceof Enderman) {
            headOwner = "MHF_Enderman";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Enderman") );
        }
        if (e instanceof Ghast) {
            headOwner = "MHF_Ghast";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Ghast") );
        }
        if (e instanceof MushroomCow) {
            headOwner = "MHF_MushroomCow";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.MushroomCow") );
        }
        if (e instanceof Pig) {
            headOwner = "MHF_Pig";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Pig") );
        }
        if (e instanceof PigZombie) {
            headOwner = "MHF_PigZombie";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.PigZombie") );
        }
        if (e instanceof Sheep) {
            headOwner = "MHF_Sheep";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Sheep") );
        }
        if (e instanceof Slime) {
            headOwner = "MHF_Slime";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Slime") );
        }
        if (e instanceof MagmaCube) {
            headOwner = "MHF_LavaSlime";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.MagmaCube") );
        }
        if (e instanceof Spider && !(e instanceof CaveSpider)) {
            headOwner = "MHF_Spider";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Spider") );
        }
        if (e instanceof Villager) {
            headOwner = "MHF_Villager";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Villager") );
        }
        if (e instanceof Squid) {
            headOwner = "MHF_Squid";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Squid") );
        }
        if (e instanceof IronGolem) {
            headOwner = "MHF_Golem";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.IronGolem") );
        }

        // We cant simply return after each if has ben entered and percentChance has
        // false because other false percentChance might miss the event.

        if (!returnSmth) return null;

        // headOwner is always set whenever returnSmth is true, because only a matched branch can
        // make returnSmth true.
        if (!headOwner.equals("")) {
            ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            SkullMeta skull = (SkullMeta) item.getItemMeta();

            // The mob's own name is used for the display name, while the owner string decides the
            // head's look.
            skull.setDisplayName(e.getName() + " head");
            ArrayList<String> lore = new ArrayList<String>();
            if (_g.getConfig().getStringList("loreMessages").size() == 0) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&bYou monster!"));
            } else {
                String random = _g.getConfig().getStringList("loreMessages").get(ThreadLocalRandom.current().nextInt(0, _g.getConfig().getStringList("loreMessages").size()));
                lore.add(ChatColor.translateAlternateColorCodes('&', random));
            }
            skull.setLore(lore);
            skull.setOwner(headOwner);
            item.setItemMeta(skull);

            return item;
        }

        return null;
    }

    // Get the mob head (with additional chance from HeadHunter)
    public ItemStack getMobHead(Entity e, int additional) {
        // Uses the same matching and last-match rule as the single-argument overload, but adds the
        // HeadHunter bonus to each mob's configured percent before rolling. For example, mobs.Pig
        // of 10 with a bonus of 15 rolls against 25.
        String headOwner = "";
        boolean returnSmth = false;
        if (e instanceof Blaze) {
            headOwner = "MHF_Blaze";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Blaze")+additional );
        }
        if (e instanceof CaveSpider) {
            headOwner = "MHF_CaveSpider";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.CaveSpider")+additional );
        }
        if (e instanceof Chicken) {
            headOwner = "MHF_Chicken";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Chicken")+additional );
        }
        if (e instanceof Cow) {
            headOwner = "MHF_Cow";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Cow")+additional );
        }
        if (e instanceof Enderman) {
            headOwner = "MHF_Enderman";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Enderman")+additional );
        }
        if (e instanceof Ghast) {
            headOwner = "MHF_Ghast";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Ghast")+additional );
        }
        if (e instanceof MushroomCow) {
            headOwner = "MHF_MushroomCow";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.MushroomCow")+additional );
        }
        if (e instanceof Pig) {
            headOwner = "MHF_Pig";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Pig")+additional );
        }
        if (e instanceof PigZombie) {
            headOwner = "MHF_PigZombie";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.PigZombie")+additional );
        }
        if (e instanceof Sheep) {
            headOwner = "MHF_Sheep";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Sheep")+additional );
        }
        if (e instanceof Slime) {
            headOwner = "MHF_Slime";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Slime")+additional );
        }
        if (e instanceof MagmaCube) {
            headOwner = "MHF_LavaSlime";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.MagmaCube")+additional );
        }
        if (e instanceof Spider && !(e instanceof CaveSpider)) {
            headOwner = "MHF_Spider";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Spider")+additional );
        }
        if (e instanceof Villager) {
            headOwner = "MHF_Villager";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Villager")+additional );
        }
        if (e instanceof Squid) {
            headOwner = "MHF_Squid";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.Squid")+additional );
        }
        if (e instanceof IronGolem) {
            headOwner = "MHF_Golem";
            returnSmth = percentChance( _g.getConfig().getInt("mobs.IronGolem")+additional );
        }

        // We cant simply return after each if has ben entered and percentChance has
        // false because other false percentChance might miss the event.

        if (!returnSmth) return null;

        // As in the other overload, this holds whenever returnSmth is true.
        if (!headOwner.equals("")) {
            ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            SkullMeta skull = (SkullMeta) item.getItemMeta();

            skull.setDisplayName(e.getName() + " head");
            ArrayList<String> lore = new ArrayList<String>();
            if (_g.getConfig().getStringList("loreMessages").size() == 0) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&bYou monster!"));
            } else {
                String random = _g.getConfig().getStringList("loreMessages").get(ThreadLocalRandom.current().nextInt(0, _g.getConfig().getStringList("loreMessages").size()));
                lore.add(ChatColor.translateAlternateColorCodes('&', random));
            }
            skull.setLore(lore);
            skull.setOwner(headOwner);
            item.setItemMeta(skull);

            return item;
        }

        return null;
    }

}

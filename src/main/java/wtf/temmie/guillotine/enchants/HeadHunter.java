package wtf.temmie.guillotine.enchants;

import java.util.EnumSet;

import org.bukkit.inventory.ItemStack;

import wtf.temmie.xyzenchants.XYZEnchants;
import wtf.temmie.xyzenchants.api.CustomEnchant;
import wtf.temmie.xyzenchants.api.EnchantType;
import wtf.temmie.xyzenchants.api.Utils;

public class HeadHunter extends CustomEnchant {

    private String _additionalChance;

    public HeadHunter() {
        super("&4Head Hunter {level}", "Increases the drop rate of heads", "headhunter", EnumSet.of(EnchantType.AXE), false, XYZEnchants.get_instance());

        _additionalChance = get_config().getString("additionalChance");
    }

    @Override
    public void addConfigDefaults() {
        get_config().set("additionalChance", "x");
    }

    /**
     * Get the PLAYERS additional head drop chance.
     * @param item the item the additional chance is applied to.
     * @return additional head drop chance
     */
    public int getAdditionalChance(ItemStack item) {
        // A level of -1 is treated as the item not having the enchant, so it adds no bonus.
        if (this.getLevel(item) == -1) return 0;
        // Every "x" in the configured formula becomes the level, and the result is floored. For
        // example, "x*5" at level 3 evaluates "3*5" and adds 15, while the default "x" adds just
        // the level.
        return (int)Math.floor(Utils.eval(_additionalChance.replace("x", Integer.toString(this.getLevel(item)))));
    }


}

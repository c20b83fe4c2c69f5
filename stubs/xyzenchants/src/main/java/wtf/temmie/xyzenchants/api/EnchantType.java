// XYZEnchants stand-in: the items an enchant goes on.
package wtf.temmie.xyzenchants.api;

public enum EnchantType {
    AXE
}

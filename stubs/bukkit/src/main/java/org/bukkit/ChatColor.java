// Bukkit API stand-in: chat colour and format codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    RED('c'), GRAY('7'), DARK_RED('4'), BOLD('l');

    private final char _code;

    ChatColor(char code) {
        _code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + _code;
    }

    // Turns altChar followed by a colour or format code into the section sign and that code.
    public static String translateAlternateColorCodes(char altChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}

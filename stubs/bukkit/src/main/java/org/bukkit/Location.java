// Bukkit API stand-in: a place in the world; entities only pass it on.
package org.bukkit;

public class Location {
}

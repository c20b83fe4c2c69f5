// Bukkit API stand-in
package org.bukkit.entity;

public class Cow extends LivingEntity {}

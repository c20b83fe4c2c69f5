// Bukkit API stand-in
package org.bukkit.entity;

public class Chicken extends LivingEntity {}

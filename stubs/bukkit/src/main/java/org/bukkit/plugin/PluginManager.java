// Bukkit API stand-in: loads and enables plug-ins and hands events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    // One loader for all plug-ins, so each sees the classes of those loaded before it
    private static class Loader extends URLClassLoader {
        Loader() {
            super(new URL[0], PluginManager.class.getClassLoader());
        }

        @Override
        protected void addURL(URL url) {
            super.addURL(url);
        }
    }

    private final Loader _loader = new Loader();
    private final Map<String, JavaPlugin> _plugins = new LinkedHashMap<String, JavaPlugin>();
    private final List<Listener> _listeners = new ArrayList<Listener>();

    // Loads a plug-in jar or classes folder by its plugin.yml.
    public JavaPlugin loadPlugin(File file) throws Exception {
        URL url = file.toURI().toURL();
        ClassLoader files = new URLClassLoader(new URL[] {url}, null);
        FileConfiguration description = new FileConfiguration();
        description.load(files.getResourceAsStream("plugin.yml"));
        _loader.addURL(url);
        JavaPlugin plugin = (JavaPlugin) _loader.loadClass(description.getString("main")).newInstance();
        plugin.init(description, files);
        _plugins.put(description.getString("name"), plugin);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(true);
    }

    public JavaPlugin getPlugin(String name) {
        return _plugins.get(name);
    }

    public Collection<JavaPlugin> getPlugins() {
        return _plugins.values();
    }

    public boolean isPluginEnabled(String name) {
        return _plugins.containsKey(name) && getPlugin(name).isEnabled();
    }

    // Forgets all plug-ins and listeners.
    public void clearPlugins() {
        _plugins.clear();
        _listeners.clear();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        _listeners.add(listener);
    }

    // Calls each @EventHandler method whose parameter the event is an instance of.
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : _listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}

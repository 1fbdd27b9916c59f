// Stand-in for the Flutter embedding's plugin registry: the plugins attached to an engine, found
// by their class.
package io.flutter.embedding.engine.plugins;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginRegistry {
    private final Map<Class<?>, Object> plugins = new ConcurrentHashMap<>();

    public void add(Object plugin) {
        plugins.put(plugin.getClass(), plugin);
    }

    public Object getPlugin(Class<?> pluginClass) {
        return plugins.get(pluginClass);
    }
}

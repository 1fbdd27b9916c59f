// Stand-in for the Flutter embedding's FlutterEngine. The host program (the Dart VM and its
// renderer) is not rebuilt: the engine holds the in-process messenger (x9.a_2) and the registry
// of plugins attached to it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final x9.a_2 dartExecutor = new x9.a_2();
    private final PluginRegistry plugins = new PluginRegistry();

    public FlutterEngine(Context context) {
    }

    public x9.a_2 getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}

// Stand-in for the Flutter embedding's FlutterEngine. The host program (the Dart VM and its
// renderer) is not rebuilt: the engine holds the in-process messenger (DartExecutor) and the registry
// of plugins attached to it, where the app's one Flutter plugin (zim_flutter) is registered on
// creation as the host's generated registrant does.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins = new PluginRegistry();

    public FlutterEngine(Context context) {
        plugins.add(new im.zego.zim_flutter.ZegoZimPlugin());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}

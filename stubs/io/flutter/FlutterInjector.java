// Stand-in for the Flutter embedding's FlutterInjector: instance() is the shared instance, with no
// deferred component manager on this host.
package io.flutter;

import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;

public final class FlutterInjector {
    private static final FlutterInjector instance = new FlutterInjector();

    public static FlutterInjector instance() {
        return instance;
    }

    public DeferredComponentManager deferredComponentManager() {
        return null;
    }
}

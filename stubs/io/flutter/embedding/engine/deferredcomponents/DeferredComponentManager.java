// Stand-in for the Flutter embedding's DeferredComponentManager.
// This host loads no deferred Dart components, so nothing implements it.
package io.flutter.embedding.engine.deferredcomponents;

public interface DeferredComponentManager {
}

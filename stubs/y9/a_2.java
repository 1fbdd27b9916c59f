// Stand-in for the Flutter embedding's DeferredComponentManager, under the name its callers use.
// This host loads no deferred Dart components, so nothing implements it.
package y9;

public interface a_2 {
}

// Stand-in for the Flutter embedding's FlutterInjector, under the names its callers use: e() is
// the shared instance, a() its deferred component manager, of which this host has none.
package t9;

public final class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 e() {
        return instance;
    }

    public y9.a_2 a() {
        return null;
    }
}

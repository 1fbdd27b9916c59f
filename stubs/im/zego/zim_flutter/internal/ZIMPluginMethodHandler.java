// Stand-in for the zim_flutter plugin's ZIMPluginMethodHandler: only its map of the ZIM instances
// that Dart created, which ZimManager reads by reflection. No Dart side creates one here, so it
// stays empty and ZimManager creates its own.
package im.zego.zim_flutter.internal;

import java.util.HashMap;

import im.zego.zim.ZIM;

public class ZIMPluginMethodHandler {
    private static final HashMap<String, ZIM> engineMap = new HashMap<>();
}

// Stand-in for the zim_flutter plugin's ZegoZimPlugin: a plain holder of the plugin's event handler,
// which ZimManager reads from the private field by reflection. The Dart side is not in this repo.
package im.zego.zim_flutter;

import im.zego.zim_flutter.internal.ZIMPluginEventHandler;

public class ZegoZimPlugin {
    private final ZIMPluginEventHandler zimPluginEventHandler = new ZIMPluginEventHandler();
}

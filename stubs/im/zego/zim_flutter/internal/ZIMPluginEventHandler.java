// Stand-in for the zim_flutter plugin's ZIMPluginEventHandler: it would pass the ZIM events on to
// Dart; with no Dart side here it takes them and does nothing (the inherited empty handlers).
package im.zego.zim_flutter.internal;

import im.zego.zim.callback.ZIMEventHandler;

public class ZIMPluginEventHandler extends ZIMEventHandler {
}

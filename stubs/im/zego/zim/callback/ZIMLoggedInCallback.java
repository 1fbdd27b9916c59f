// Stand-in for the ZIM SDK's ZIMLoggedInCallback (see im.zego.zim.ZIM).
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMLoggedInCallback {
    void onLoggedIn(ZIMError errorInfo);
}

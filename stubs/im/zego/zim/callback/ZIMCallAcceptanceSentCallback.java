// Stand-in for the ZIM SDK's ZIMCallAcceptanceSentCallback (see im.zego.zim.ZIM).
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

public interface ZIMCallAcceptanceSentCallback {
    void onCallAcceptanceSent(String callID, ZIMError errorInfo);
}

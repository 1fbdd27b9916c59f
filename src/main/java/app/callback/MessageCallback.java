package app.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

/**
 * Progress of one sent ZIM message: attached locally, then sent (or failed) by the server.
 */
public interface MessageCallback {
    void onMessageAttached(ZIMMessage message);

    void onMessageSent(ZIMMessage message, ZIMError error);
}

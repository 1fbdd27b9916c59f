// Stand-in for the ZIM SDK's ZIMTextMessage (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMTextMessage extends ZIMMessage {
    public String message;

    public ZIMTextMessage() {
        super(ZIMMessageType.TEXT);
    }
}

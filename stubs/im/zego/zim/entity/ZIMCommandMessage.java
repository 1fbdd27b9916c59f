// Stand-in for the ZIM SDK's ZIMCommandMessage (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMCommandMessage extends ZIMMessage {
    public byte[] message;

    public ZIMCommandMessage() {
        super(ZIMMessageType.COMMAND);
    }
}

// Stand-in for the ZIM SDK's ZIMMessage (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public abstract class ZIMMessage {
    public String extendedData;
    private final ZIMMessageType type;
    private String senderUserID;
    private long messageID;

    protected ZIMMessage(ZIMMessageType type) {
        this.type = type;
    }

    public ZIMMessageType getType() {
        return type;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public long getMessageID() {
        return messageID;
    }

    /** Called by the in-process ZIM when the message is attached to a conversation. */
    public void attach(String senderUserID, long messageID) {
        this.senderUserID = senderUserID;
        this.messageID = messageID;
    }
}

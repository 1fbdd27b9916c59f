// Stand-in for the ZIM SDK's ZIMMessageSendConfig (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;

public class ZIMMessageSendConfig {
    public ZIMMessagePriority priority;
}

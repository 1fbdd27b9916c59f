/*
 * Package-private, final detailed group record that wraps a basic ZIMGenGroupInfo and adds a
 * notice string, a string-to-string attribute map, an integer notification status and a boolean
 * flag. The map is held by reference, so the getter returns the same HashMap that was passed in,
 * and edits through either side are shared.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

/**
 * @~chinese 群组详细信息
 * @~english Group details
 */
final class ZIMGenFullGroupInfo {
    /**
     * @~chinese 群组基本信息
     */
    ZIMGenGroupInfo BaseInfo;

    /**
     * @~chinese 群公告
     */
    String GroupNotice;

    /**
     * @~chinese 群属性
     */
    HashMap<String, String> GroupAttributes;

    /**
     * @~chinese 群消息免打扰状态
     */
    int NotificationStatus;

    /**
     * Boolean flag carried alongside the group data; it defaults to false in the empty
     * constructor.
     */
    boolean IsNullFromJava;

    public ZIMGenFullGroupInfo(ZIMGenGroupInfo baseInfo, String groupNotice, HashMap<String, String> groupAttributes, int notificationStatus, boolean isNullFromJava){
        this.BaseInfo = baseInfo;
        this.GroupNotice = groupNotice;
        this.GroupAttributes = groupAttributes;
        this.NotificationStatus = notificationStatus;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * BaseInfo, GroupNotice and GroupAttributes all start null here, so a caller must set BaseInfo
     * before reading group fields through it.
     */
    public ZIMGenFullGroupInfo(){

    }

    public ZIMGenGroupInfo getBaseInfo() {
        return this.BaseInfo;
    }

    public HashMap<String, String> getGroupAttributes() {
        return this.GroupAttributes;
    }

    public String getGroupNotice() {
        return this.GroupNotice;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public int getNotificationStatus() {
        return this.NotificationStatus;
    }

    public void setBaseInfo(ZIMGenGroupInfo baseInfo) {
        this.BaseInfo = baseInfo;
    }

    public void setGroupAttributes(HashMap<String, String> groupAttributes) {
        this.GroupAttributes = groupAttributes;
    }

    public void setGroupNotice(String groupNotice) {
        this.GroupNotice = groupNotice;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.NotificationStatus = notificationStatus;
    }

    /**
     * GroupAttributes prints in HashMap form such as {k1=v1, k2=v2}, in the map's iteration order,
     * which HashMap does not define.
     */
    @Override
    public String toString(){
        return "ZIMGenFullGroupInfo{"
                + "BaseInfo=" + BaseInfo + ","
                + "GroupNotice=" + GroupNotice + ","
                + "GroupAttributes=" + GroupAttributes + ","
                + "NotificationStatus=" + NotificationStatus + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

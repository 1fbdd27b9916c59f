/*
 * Package-private, final lighter counterpart of ZIMGenFullGroupInfo: a basic ZIMGenGroupInfo with
 * an integer notification status and a boolean flag, but no notice or attributes.
 */
package im.zego.zim.internal.generated;

final class ZIMGenGroup {
    /**
     * @~chinese 群组基本信息
     */
    ZIMGenGroupInfo BaseInfo;

    /**
     * @~chinese 群消息免打扰状态
     */
    int NotificationStatus;

    boolean IsNullFromJava;

    /**
     * Keeps the BaseInfo reference as passed, so a ZIMGenGroupInfo shared with another group
     * object reflects edits made through either one.
     */
    public ZIMGenGroup(ZIMGenGroupInfo baseInfo, int notificationStatus, boolean isNullFromJava){
        this.BaseInfo = baseInfo;
        this.NotificationStatus = notificationStatus;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Default instance has null BaseInfo, NotificationStatus 0 and the flag false.
     */
    public ZIMGenGroup(){

    }

    public ZIMGenGroupInfo getBaseInfo() {
        return this.BaseInfo;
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

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.NotificationStatus = notificationStatus;
    }

    @Override
    public String toString(){
        return "ZIMGenGroup{"
                + "BaseInfo=" + BaseInfo + ","
                + "NotificationStatus=" + NotificationStatus + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

/*
 * Wraps a ZIMGenUserInfo with a null-marker flag in a package-private class. The user object is
 * stored and returned by reference, so a change made to it through either side is seen by both.
 */
package im.zego.zim.internal.generated;

/**
 * Room member information
 */
final class ZIMGenRoomMemberInfo {
    /**
     * User information
     */
    ZIMGenUserInfo UserInfo;
    /**
     * Specifies whether the current data is null.
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenRoomMemberInfo(ZIMGenUserInfo CUserInfo, boolean CIsNullFromJava) {
        UserInfo = CUserInfo;
        IsNullFromJava = CIsNullFromJava;
    }

    public ZIMGenRoomMemberInfo() {}

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public ZIMGenUserInfo getUserInfo() {
        return this.UserInfo;
    }

    public void setIsNullFromJava(boolean CIsNullFromJava) {
        this.IsNullFromJava = CIsNullFromJava;
    }

    public void setUserInfo(ZIMGenUserInfo CUserInfo) {
        this.UserInfo = CUserInfo;
    }

    public String toString() {
        // Nests the user object's own toString, e.g.
        // ZIMGenRoomMemberInfo{UserInfo=ZIMGenUserInfo{UserID=u1,UserName=n1,IsNullFromJava=false},IsNullFromJava=false},
        // or UserInfo=null when unset.
        return "ZIMGenRoomMemberInfo{UserInfo=" + UserInfo + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

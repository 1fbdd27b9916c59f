/*
 * Holds a user ID and user name plus a null-marker flag, stored exactly as passed to the
 * constructor or setters with no checks. ZIMGenRoomMemberInfo embeds an instance and prints it
 * through this class's toString.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenUserInfo {
    String UserID;
    String UserName;
    boolean IsNullFromJava;

    public ZIMGenUserInfo(String CUserID, String CUserName, boolean CIsNullFromJava) {
        UserID = CUserID;
        UserName = CUserName;
        IsNullFromJava = CIsNullFromJava;
    }

    /**
     * Leaves both strings null and the flag false.
     */
    public ZIMGenUserInfo() {}

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public String getUserID() {
        return this.UserID;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setIsNullFromJava(boolean CIsNullFromJava) {
        this.IsNullFromJava = CIsNullFromJava;
    }

    public void setUserID(String CUserID) {
        this.UserID = CUserID;
    }

    public void setUserName(String CUserName) {
        this.UserName = CUserName;
    }

    public String toString() {
        // A default instance prints as
        // ZIMGenUserInfo{UserID=null,UserName=null,IsNullFromJava=false}.
        return "ZIMGenUserInfo{UserID=" + UserID + ",UserName=" + UserName + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

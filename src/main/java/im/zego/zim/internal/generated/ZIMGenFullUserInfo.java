/*
 * Package-private, final user profile that wraps a basic ZIMGenUserInfo and adds an avatar URL
 * string, an extended-data string and a boolean flag, all mutable through setters.
 */
package im.zego.zim.internal.generated;

final class ZIMGenFullUserInfo {
    ZIMGenUserInfo BaseInfo;
    String UserAvatarUrl;
    String ExtendedData;
    boolean IsNullFromJava;

    /**
     * Stores every argument unchanged, including the BaseInfo reference; the strings are not
     * checked, so an empty or null avatar URL is kept as given.
     */
    public ZIMGenFullUserInfo(ZIMGenUserInfo baseInfo, String userAvatarUrl, String extendedData, boolean isNullFromJava){
        this.BaseInfo = baseInfo;
        this.UserAvatarUrl = userAvatarUrl;
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Leaves BaseInfo and both strings null and the flag false.
     */
    public ZIMGenFullUserInfo(){

    }

    public ZIMGenUserInfo getBaseInfo() {
        return this.BaseInfo;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public String getUserAvatarUrl() {
        return this.UserAvatarUrl;
    }

    public void setBaseInfo(ZIMGenUserInfo baseInfo) {
        this.BaseInfo = baseInfo;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.UserAvatarUrl = userAvatarUrl;
    }

    /**
     * BaseInfo is expanded inside this string through ZIMGenUserInfo's own toString.
     */
    @Override
    public String toString(){
        return "ZIMGenFullUserInfo{"
                + "BaseInfo=" + BaseInfo + ","
                + "UserAvatarUrl=" + UserAvatarUrl + ","
                + "ExtendedData=" + ExtendedData + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

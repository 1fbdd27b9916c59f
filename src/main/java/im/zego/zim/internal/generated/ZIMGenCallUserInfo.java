/*
 * Mutable holder for one call participant: a user ID, an integer state, an extended-data string
 * and a boolean flag, each with a getter and setter; being package-private and final, it is built
 * and read only within this package.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallUserInfo {

    String UserId;
    int State;
    String ExtendedData;
    boolean IsNullFromJava;

    public ZIMGenCallUserInfo(String userId, int state, String extendedData, boolean isNullFromJava){
        this.UserId = userId;
        this.State = state;
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenCallUserInfo(){

    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public int getState() {
        return this.State;
    }

    public String getUserId() {
        return this.UserId;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setState(int state) {
        this.State = state;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    /**
     * Prints fields in declaration order and shows null as null, so user "u1" in state 2 with no
     * data gives ZIMGenCallUserInfo{UserId=u1,State=2,ExtendedData=null,IsNullFromJava=false}.
     */
    @Override
    public String toString(){
        return "ZIMGenCallUserInfo{"
                + "UserId=" + UserId + ","
                + "State=" + State + ","
                + "ExtendedData=" + ExtendedData + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

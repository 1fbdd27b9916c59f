/*
 * Package-private, final pairing of a user ID with an integer reason code, with no IsNullFromJava
 * flag; the no-argument constructor leaves the ID null and the reason 0.
 */
package im.zego.zim.internal.generated;

final class ZIMGenErrorUserInfo {
    String UserId;

    int Reason;

    public ZIMGenErrorUserInfo(String userId, int reason){
        this.UserId = userId;
        this.Reason = reason;
    }

    public ZIMGenErrorUserInfo(){

    }

    public int getReason() {
        return this.Reason;
    }

    public String getUserId() {
        return this.UserId;
    }

    public void setReason(int reason) {
        this.Reason = reason;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    @Override
    public String toString(){
        return "ZIMGenErrorUserInfo{"
                + "UserId=" + UserId + ","
                + "Reason=" + Reason
                + "}";
    }
}

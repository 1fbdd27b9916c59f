/*
 * Stores an invitee identifier, extended data and a boolean flag in a package-private mutable
 * holder with the same shape as ZIMGenCallInvitationAcceptedInfo.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallInvitationRejectedInfo {
    String Invitee;
    String ExtendedData;
    boolean IsNullFromJava;

    /**
     * No argument is checked, so null strings pass straight into the fields.
     */
    public ZIMGenCallInvitationRejectedInfo(String invitee, String extendedData, boolean isNullFromJava) {
        this.Invitee = invitee;
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Fields begin as null and false.
     */
    public ZIMGenCallInvitationRejectedInfo() {
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public String getInvitee() {
        return this.Invitee;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setInvitee(String invitee) {
        this.Invitee = invitee;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, for example Invitee=null.
        return "ZIMGenCallInvitationRejectedInfo{Invitee=" + this.Invitee + ",ExtendedData=" + this.ExtendedData + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

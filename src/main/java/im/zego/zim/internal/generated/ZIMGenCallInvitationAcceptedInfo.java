/*
 * Pairs an invitee identifier and extended data with a boolean flag in a package-private mutable
 * holder, built either in one constructor call or field by field through setters.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallInvitationAcceptedInfo {
    String Invitee;
    String ExtendedData;
    boolean IsNullFromJava;

    public ZIMGenCallInvitationAcceptedInfo(String invitee, String extendedData, boolean isNullFromJava) {
        this.Invitee = invitee;
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Every field stays at its default, null strings and false, until set.
     */
    public ZIMGenCallInvitationAcceptedInfo() {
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
        // For ("u1", null, false) the output is
        // ZIMGenCallInvitationAcceptedInfo{Invitee=u1,ExtendedData=null,IsNullFromJava=false}.
        return "ZIMGenCallInvitationAcceptedInfo{Invitee=" + this.Invitee + ",ExtendedData=" + this.ExtendedData + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

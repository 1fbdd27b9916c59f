/*
 * Holds an inviter identifier, extended data, an integer mode and a boolean flag as a
 * package-private mutable record.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallInvitationCancelledInfo {
    String Inviter;
    String ExtendedData;
    /**
     * Mode is an unchecked int; nothing in this class interprets or limits its value.
     */
    int Mode;
    boolean IsNullFromJava;

    /**
     * Arguments are assigned in declaration order with no null or range checks, so a null inviter
     * is accepted.
     */
    public ZIMGenCallInvitationCancelledInfo(String inviter, String extendedData, int mode, boolean isNullFromJava) {
        this.Inviter = inviter;
        this.ExtendedData = extendedData;
        this.Mode = mode;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenCallInvitationCancelledInfo() {
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public String getInviter() {
        return this.Inviter;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public int getMode() {
        return this.Mode;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setInviter(String inviter) {
        this.Inviter = inviter;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    @Override
    public String toString() {
        // Mode prints as its number, for example Mode=1.
        return "ZIMGenCallInvitationCancelledInfo{Inviter=" + this.Inviter + ",ExtendedData=" + this.ExtendedData + ",Mode=" + this.Mode + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

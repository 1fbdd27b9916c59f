/*
 * Records an integer mode, caller and operated-user identifiers, a long end time and extended data
 * in a package-private mutable holder; unlike several sibling holders it carries no IsNullFromJava
 * flag.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallInvitationEndedInfo {
    int Mode;
    String Caller;
    String OperatedUserId;
    /**
     * EndTime is kept as given; nothing links it to other timestamps or rejects 0 or negative
     * values.
     */
    long EndTime;
    String ExtendedData;

    /**
     * The parameter order, mode first and extended data last, matches the field order, and the
     * three String parameters can be swapped without a compile error, so positional callers must
     * follow it exactly.
     */
    public ZIMGenCallInvitationEndedInfo(int mode, String caller, String operatedUserId, long endTime, String extendedData) {
        this.Mode = mode;
        this.Caller = caller;
        this.OperatedUserId = operatedUserId;
        this.EndTime = endTime;
        this.ExtendedData = extendedData;
    }

    /**
     * Empty construction leaves Mode and EndTime at 0 and the strings null.
     */
    public ZIMGenCallInvitationEndedInfo() {
    }

    public String getCaller() {
        return this.Caller;
    }

    public long getEndTime() {
        return this.EndTime;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public int getMode() {
        return this.Mode;
    }

    public String getOperatedUserId() {
        return this.OperatedUserId;
    }

    public void setCaller(String caller) {
        this.Caller = caller;
    }

    public void setEndTime(long endTime) {
        this.EndTime = endTime;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    public void setOperatedUserId(String operatedUserId) {
        this.OperatedUserId = operatedUserId;
    }

    @Override
    public String toString() {
        return "ZIMGenCallInvitationEndedInfo{Mode=" + this.Mode + ",Caller=" + this.Caller + ",OperatedUserId=" + this.OperatedUserId + ",EndTime=" + this.EndTime + ",ExtendedData=" + this.ExtendedData + "}";
    }
}

/*
 * Describes one call as a mutable record: identifiers for the call, caller and inviter, two long
 * timestamps, integer state and mode codes, extended data and a list of ZIMGenCallUserInfo
 * entries. The class is package-private, and because its fields carry no modifier, code in the
 * same package can read or replace them directly as well as through the getters and setters;
 * toString joins all nine fields into one line.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallInfo {
    String CallId;
    String Caller;
    long CreateTime;
    long EndTime;
    /**
     * State and Mode are plain ints with no range check, so any value given to the constructor or
     * setters is kept unchanged.
     */
    int State;
    int Mode;
    String ExtendedData;
    /**
     * The list is shared, not copied: getCallUserInfos returns the stored ArrayList itself, so
     * adding or removing entries through it changes this record.
     */
    ArrayList<ZIMGenCallUserInfo> CallUserInfos;
    String Inviter;

    public ZIMGenCallInfo(String callId, String caller, long createTime, long endTime, int state, int mode, String extendedData, ArrayList<ZIMGenCallUserInfo> callUserInfos, String inviter) {
        this.CallId = callId;
        this.Caller = caller;
        this.CreateTime = createTime;
        this.EndTime = endTime;
        this.State = state;
        this.Mode = mode;
        this.ExtendedData = extendedData;
        this.CallUserInfos = callUserInfos;
        this.Inviter = inviter;
    }

    public ZIMGenCallInfo() {
    }

    public String getCallId() {
        return this.CallId;
    }

    public ArrayList<ZIMGenCallUserInfo> getCallUserInfos() {
        return this.CallUserInfos;
    }

    public String getCaller() {
        return this.Caller;
    }

    public long getCreateTime() {
        return this.CreateTime;
    }

    public long getEndTime() {
        return this.EndTime;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public String getInviter() {
        return this.Inviter;
    }

    public int getMode() {
        return this.Mode;
    }

    public int getState() {
        return this.State;
    }

    public void setCallId(String callId) {
        this.CallId = callId;
    }

    public void setCallUserInfos(ArrayList<ZIMGenCallUserInfo> callUserInfos) {
        this.CallUserInfos = callUserInfos;
    }

    public void setCaller(String caller) {
        this.Caller = caller;
    }

    public void setCreateTime(long createTime) {
        this.CreateTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.EndTime = endTime;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setInviter(String inviter) {
        this.Inviter = inviter;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    public void setState(int state) {
        this.State = state;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList.toString, for example [a, b] for two entries, and an
        // unset list prints null.
        return "ZIMGenCallInfo{CallId=" + this.CallId + ",Caller=" + this.Caller + ",CreateTime=" + this.CreateTime + ",EndTime=" + this.EndTime + ",State=" + this.State + ",Mode=" + this.Mode + ",ExtendedData=" + this.ExtendedData + ",CallUserInfos=" + this.CallUserInfos + ",Inviter=" + this.Inviter + "}";
    }
}

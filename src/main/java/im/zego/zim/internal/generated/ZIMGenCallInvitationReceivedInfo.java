/*
 * Gathers an int timeout, inviter and caller identifiers, extended data, an int mode, a long
 * creation time, a list of ZIMGenCallUserInfo entries and a boolean flag in one package-private
 * mutable holder. It is filled by the eight-argument constructor or by setters after the empty
 * one, and same-package code may also assign the fields directly.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallInvitationReceivedInfo {
    /**
     * Timeout is an int with no unit or range enforced here; 0 and negative numbers are stored as
     * given.
     */
    int Timeout;
    String Inviter;
    String ExtendedData;
    int Mode;
    long CreateTime;
    /**
     * The constructor and setCallUserList keep the caller's ArrayList rather than a copy, and
     * getCallUserList hands the same list back, so every holder of the reference sees each change.
     */
    ArrayList<ZIMGenCallUserInfo> CallUserList;
    String Caller;
    boolean IsNullFromJava;

    /**
     * Inviter and Caller are separate String parameters of the same type, so swapping them
     * compiles without error and silently stores each in the other's field.
     */
    public ZIMGenCallInvitationReceivedInfo(int timeout, String inviter, String extendedData, int mode, long createTime, ArrayList<ZIMGenCallUserInfo> callUserList, String caller, boolean isNullFromJava) {
        this.Timeout = timeout;
        this.Inviter = inviter;
        this.ExtendedData = extendedData;
        this.Mode = mode;
        this.CreateTime = createTime;
        this.CallUserList = callUserList;
        this.Caller = caller;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenCallInvitationReceivedInfo() {
    }

    public ArrayList<ZIMGenCallUserInfo> getCallUserList() {
        return this.CallUserList;
    }

    public String getCaller() {
        return this.Caller;
    }

    public long getCreateTime() {
        return this.CreateTime;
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

    public int getTimeout() {
        return this.Timeout;
    }

    public void setCallUserList(ArrayList<ZIMGenCallUserInfo> callUserList) {
        this.CallUserList = callUserList;
    }

    public void setCaller(String caller) {
        this.Caller = caller;
    }

    public void setCreateTime(long createTime) {
        this.CreateTime = createTime;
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

    public void setTimeout(int timeout) {
        this.Timeout = timeout;
    }

    @Override
    public String toString() {
        return "ZIMGenCallInvitationReceivedInfo{Timeout=" + this.Timeout + ",Inviter=" + this.Inviter + ",ExtendedData=" + this.ExtendedData + ",Mode=" + this.Mode + ",CreateTime=" + this.CreateTime + ",CallUserList=" + this.CallUserList + ",Caller=" + this.Caller + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

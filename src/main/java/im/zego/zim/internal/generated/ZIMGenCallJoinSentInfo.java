/*
 * Holds two long times, creation and join, a list of ZIMGenCallUserInfo entries and extended data
 * in a package-private mutable holder.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenCallJoinSentInfo {
    long CreateTime;
    long JoinTime;
    /**
     * The list is stored and returned by reference, so a caller that keeps the ArrayList it passed
     * in can still change what this object reports.
     */
    ArrayList<ZIMGenCallUserInfo> CallUserList;
    String ExtendedData;

    /**
     * No checks run: JoinTime may be earlier than CreateTime, and a null list is accepted.
     */
    public ZIMGenCallJoinSentInfo(long createTime, long joinTime, ArrayList<ZIMGenCallUserInfo> callUserList, String extendedData) {
        this.CreateTime = createTime;
        this.JoinTime = joinTime;
        this.CallUserList = callUserList;
        this.ExtendedData = extendedData;
    }

    public ZIMGenCallJoinSentInfo() {
    }

    public ArrayList<ZIMGenCallUserInfo> getCallUserList() {
        return this.CallUserList;
    }

    public long getCreateTime() {
        return this.CreateTime;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public long getJoinTime() {
        return this.JoinTime;
    }

    public void setCallUserList(ArrayList<ZIMGenCallUserInfo> callUserList) {
        this.CallUserList = callUserList;
    }

    public void setCreateTime(long createTime) {
        this.CreateTime = createTime;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setJoinTime(long joinTime) {
        this.JoinTime = joinTime;
    }

    @Override
    public String toString() {
        // CallUserList prints in brackets through ArrayList.toString, or as null when unset.
        return "ZIMGenCallJoinSentInfo{CreateTime=" + this.CreateTime + ",JoinTime=" + this.JoinTime + ",CallUserList=" + this.CallUserList + ",ExtendedData=" + this.ExtendedData + "}";
    }
}

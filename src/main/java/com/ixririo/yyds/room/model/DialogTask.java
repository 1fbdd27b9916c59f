/*
 * Plain holder tying an invite callID to its InviteExtendedData payload and a task time, with
 * getters and setters only and no validation.
 */
package com.ixririo.yyds.room.model;

public class DialogTask {
    private String callID;//邀请id
    private InviteExtendedData data;
    private long time;//任务时间

    public String getCallID() {
        return callID;
    }

    public InviteExtendedData getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public void setCallID(String callID) {
        this.callID = callID;
    }

    public void setData(InviteExtendedData data) {
        this.data = data;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

/*
 * Keeps three long timestamps, creation, end and acceptance, in a package-private holder that only
 * classes in im.zego.zim.internal.generated can name.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallEndedSentInfo {
    /**
     * The three times are stored exactly as passed; nothing checks that CreateTime comes before
     * AcceptTime or EndTime, or that any value is non-zero.
     */
    long CreateTime;
    long EndTime;
    long AcceptTime;

    public ZIMGenCallEndedSentInfo(long createTime, long endTime, long acceptTime) {
        this.CreateTime = createTime;
        this.EndTime = endTime;
        this.AcceptTime = acceptTime;
    }

    /**
     * All three times start at 0.
     */
    public ZIMGenCallEndedSentInfo() {
    }

    public long getAcceptTime() {
        return this.AcceptTime;
    }

    public long getCreateTime() {
        return this.CreateTime;
    }

    public long getEndTime() {
        return this.EndTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.AcceptTime = acceptTime;
    }

    public void setCreateTime(long createTime) {
        this.CreateTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.EndTime = endTime;
    }

    @Override
    public String toString() {
        return "ZIMGenCallEndedSentInfo{CreateTime=" + this.CreateTime + ",EndTime=" + this.EndTime + ",AcceptTime=" + this.AcceptTime + "}";
    }
}

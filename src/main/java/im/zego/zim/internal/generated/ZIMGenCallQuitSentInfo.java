/*
 * Keeps three long times, creation, quit and acceptance, in a package-private mutable holder
 * shaped like ZIMGenCallEndedSentInfo with QuitTime in place of EndTime.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallQuitSentInfo {
    long CreateTime;
    long QuitTime;
    long AcceptTime;

    /**
     * The three longs share a type, so the argument order createTime, quitTime, acceptTime must be
     * kept or values land in the wrong fields without a compile error.
     */
    public ZIMGenCallQuitSentInfo(long createTime, long quitTime, long acceptTime) {
        this.CreateTime = createTime;
        this.QuitTime = quitTime;
        this.AcceptTime = acceptTime;
    }

    public ZIMGenCallQuitSentInfo() {
    }

    public long getAcceptTime() {
        return this.AcceptTime;
    }

    public long getCreateTime() {
        return this.CreateTime;
    }

    public long getQuitTime() {
        return this.QuitTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.AcceptTime = acceptTime;
    }

    public void setCreateTime(long createTime) {
        this.CreateTime = createTime;
    }

    public void setQuitTime(long quitTime) {
        this.QuitTime = quitTime;
    }

    @Override
    public String toString() {
        return "ZIMGenCallQuitSentInfo{CreateTime=" + this.CreateTime + ",QuitTime=" + this.QuitTime + ",AcceptTime=" + this.AcceptTime + "}";
    }
}

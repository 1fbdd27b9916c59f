package im.zego.zim.internal.generated;

/**
 * Query the room member attributes configuration
 */
public final class ZIMGenRoomMemberAttributesQueryConfig {
    /**
     * Next flag.
     */
    String NextFlag;
    /**
     * Number of member attributes information that you want to obtain.
     */
    int Count;
    /**
     * Specifies whether the current data is null
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenRoomMemberAttributesQueryConfig(String ANextFlag, int ACount, boolean AIsNullFromJava) {
        NextFlag = ANextFlag;
        // Count is stored without a range check, so zero or negative values pass through
        // unchanged.
        Count = ACount;
        IsNullFromJava = AIsNullFromJava;
    }

    /**
     * Defaults are NextFlag null and Count zero, and nothing here tells a zero Count apart from
     * one never set.
     */
    public ZIMGenRoomMemberAttributesQueryConfig() {}

    public int getCount() {
        return this.Count;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public String getNextFlag() {
        return this.NextFlag;
    }

    public void setCount(int ACount) {
        this.Count = ACount;
    }

    public void setIsNullFromJava(boolean AIsNullFromJava) {
        this.IsNullFromJava = AIsNullFromJava;
    }

    public void setNextFlag(String ANextFlag) {
        // NextFlag is kept as given, and both null and empty strings are accepted.
        this.NextFlag = ANextFlag;
    }

    public String toString() {
        return "ZIMGenRoomMemberAttributesQueryConfig{NextFlag=" + NextFlag + ",Count=" + Count + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

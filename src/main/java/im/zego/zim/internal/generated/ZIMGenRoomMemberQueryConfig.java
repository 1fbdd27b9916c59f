/*
 * Describes a room member query as a NextFlag string and a requested Count, plus a null-marker
 * flag. The class stores whatever it is given with no range check, so a Count of 0 or a negative
 * value and a null NextFlag all pass through the constructor and setters unchanged.
 */
package im.zego.zim.internal.generated;

/**
 * Query the member configuration in the room
 */
public final class ZIMGenRoomMemberQueryConfig {
    /**
     * Next flag.
     */
    String NextFlag;
    /**
     * Requested number of members.
     */
    int Count;
    /**
     * Specifies whether the current data is null
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenRoomMemberQueryConfig(String ANextFlag, int ACount, boolean AIsNullFromJava) {
        NextFlag = ANextFlag;
        Count = ACount;
        IsNullFromJava = AIsNullFromJava;
    }

    /**
     * Starts with NextFlag null, Count 0 and IsNullFromJava false.
     */
    public ZIMGenRoomMemberQueryConfig() {}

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
        this.NextFlag = ANextFlag;
    }

    public String toString() {
        return "ZIMGenRoomMemberQueryConfig{NextFlag=" + NextFlag + ",Count=" + Count + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

/*
 * Holds paging options for a query of reaction users, a long NextFlag, a ReactionType String and a
 * Count, plus the IsNullFromJava flag, each stored exactly as given with no checks.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageReactionUserQueryConfig {
    /**
     * Defaults to 0 after the empty constructor; this class gives 0 no special meaning and simply
     * stores whatever long is set.
     */
    long NextFlag;
    String ReactionType;
    /**
     * Not bounded here; 0 or negative values are stored as given.
     */
    int Count;
    boolean IsNullFromJava;

    /**
     * Takes the four values in declaration order; NextFlag is a long and Count an int, so an int
     * count passed first would still compile by widening.
     */
    public ZIMGenMessageReactionUserQueryConfig(long _NextFlag, String _ReactionType, int _Count, boolean _IsNullFromJava) {
        this.NextFlag = _NextFlag;
        this.ReactionType = _ReactionType;
        this.Count = _Count;
        this.IsNullFromJava = _IsNullFromJava;
    }

    public ZIMGenMessageReactionUserQueryConfig() {
    }

    /**
     * Request user count
     */
    public int getCount() {
        return this.Count;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    /**
     * Next page request flag
     */
    public long getNextFlag() {
        return this.NextFlag;
    }

    /**
     * Get reaction type
     */
    public String getReactionType() {
        return this.ReactionType;
    }

    /**
     * Request user count
     */
    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * Next page request flag
     */
    public void setNextFlag(long NextFlag) {
        this.NextFlag = NextFlag;
    }

    /**
     * Set reaction type
     */
    public void setReactionType(String ReactionType) {
        this.ReactionType = ReactionType;
    }

    @Override
    public String toString() {
        return "ZIMGenMessageReactionUserQueryConfig{" +
        "NextFlag=" + NextFlag +
        ",ReactionType=" + ReactionType +
        ",Count=" + Count +
        ",IsNullFromJava=" + IsNullFromJava +
        '}';
    }
}

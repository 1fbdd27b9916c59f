/*
 * Bundles paging options for a message query, a ZIMGenMessage tag for the next message, a Count
 * and a Reverse flag, plus the IsNullFromJava flag, all stored as given with no checks.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageQueryConfig {
    /**
     * Null after the empty constructor; toString then prints null here, and otherwise it embeds
     * the whole ZIMGenMessage.toString output of the tag.
     */
    ZIMGenMessage NextMessage;
    /**
     * Any int is accepted, including 0 or negative values; no bound is enforced here.
     */
    int Count;
    boolean Reverse;
    boolean IsNullFromJava;

    public ZIMGenMessageQueryConfig(ZIMGenMessage _NextMessage, int _Count, boolean _Reverse, boolean _IsNullFromJava) {
        this.NextMessage = _NextMessage;
        this.Count = _Count;
        this.Reverse = _Reverse;
        this.IsNullFromJava = _IsNullFromJava;
    }

    public ZIMGenMessageQueryConfig() {
    }

    /**
     * Get count
     */
    public int getCount() {
        return this.Count;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    /**
     * Get nextMessage tag
     */
    public ZIMGenMessage getNextMessage() {
        return this.NextMessage;
    }

    /**
     * Get reverse
     */
    public boolean getReverse() {
        return this.Reverse;
    }

    /**
     * Set count
     */
    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * Set nextMessage tag
     */
    public void setNextMessage(ZIMGenMessage NextMessage) {
        this.NextMessage = NextMessage;
    }

    /**
     * Set reverse
     */
    public void setReverse(boolean Reverse) {
        this.Reverse = Reverse;
    }

    @Override
    public String toString() {
        return "ZIMGenMessageQueryConfig{" +
        "NextMessage=" + NextMessage +
        ",Count=" + Count +
        ",Reverse=" + Reverse +
        ",IsNullFromJava=" + IsNullFromJava +
        '}';
    }
}

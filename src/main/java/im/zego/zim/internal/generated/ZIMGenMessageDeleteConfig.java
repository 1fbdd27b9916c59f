/*
 * Carries two boolean options in one object, IsAlsoDeleteServerMessage and IsNullFromJava, both
 * false after the empty constructor and changed only through the full constructor or their
 * setters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageDeleteConfig {
    boolean IsAlsoDeleteServerMessage;
    boolean IsNullFromJava;

    /**
     * Takes the two flags in declaration order; since both are boolean, swapping the arguments
     * compiles and silently exchanges their values.
     */
    public ZIMGenMessageDeleteConfig(boolean _IsAlsoDeleteServerMessage, boolean _IsNullFromJava) {
        this.IsAlsoDeleteServerMessage = _IsAlsoDeleteServerMessage;
        this.IsNullFromJava = _IsNullFromJava;
    }

    public ZIMGenMessageDeleteConfig() {
    }

    /**
     * Get isAlsoDeleteServerMessage
     */
    public boolean getIsAlsoDeleteServerMessage() {
        return this.IsAlsoDeleteServerMessage;
    }

    /**
     * Returns the flag as last set by the constructor or setIsNullFromJava.
     */
    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    /**
     * Set isAlsoDeleteServerMessage
     */
    public void setIsAlsoDeleteServerMessage(boolean IsAlsoDeleteServerMessage) {
        this.IsAlsoDeleteServerMessage = IsAlsoDeleteServerMessage;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenMessageDeleteConfig{" +
        "IsAlsoDeleteServerMessage=" + IsAlsoDeleteServerMessage +
        ",IsNullFromJava=" + IsNullFromJava +
        '}';
    }
}

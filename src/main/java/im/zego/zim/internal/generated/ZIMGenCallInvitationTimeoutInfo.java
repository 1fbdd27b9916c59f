/*
 * Holds an int mode and a boolean named AlsoInvokeDiscardMethod in a small package-private mutable
 * holder.
 */
package im.zego.zim.internal.generated;

final class ZIMGenCallInvitationTimeoutInfo {
    int Mode;
    /**
     * Only stored and returned here; no method of this class acts on the flag, so its effect lies
     * with whoever reads it.
     */
    boolean AlsoInvokeDiscardMethod;

    public ZIMGenCallInvitationTimeoutInfo(int mode, boolean alsoInvokeDiscardMethod) {
        this.Mode = mode;
        this.AlsoInvokeDiscardMethod = alsoInvokeDiscardMethod;
    }

    /**
     * Defaults are Mode 0 and the flag false.
     */
    public ZIMGenCallInvitationTimeoutInfo() {
    }

    public boolean getAlsoInvokeDiscardMethod() {
        return this.AlsoInvokeDiscardMethod;
    }

    public int getMode() {
        return this.Mode;
    }

    public void setAlsoInvokeDiscardMethod(boolean alsoInvokeDiscardMethod) {
        this.AlsoInvokeDiscardMethod = alsoInvokeDiscardMethod;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    @Override
    public String toString() {
        return "ZIMGenCallInvitationTimeoutInfo{Mode=" + this.Mode + ",AlsoInvokeDiscardMethod=" + this.AlsoInvokeDiscardMethod + "}";
    }
}

/*
 * Public mutable holder for an int timeout, extended data, an int mode, a nested ZIMGenPushConfig,
 * an offline-push switch and a boolean flag. Callers either pass all six values to the constructor
 * in declaration order or start empty and use setters; getters return the stored values, and
 * same-package code can reach the package-private fields directly.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallInviteConfig {
    /**
     * Timeout and Mode are unchecked ints, so values such as 0 or -1 are kept as given.
     */
    int Timeout;
    String ExtendedData;
    int Mode;
    /**
     * PushConfig is stored by reference and may be null; EnableOfflinePush is an independent
     * boolean, and nothing here keeps the two consistent.
     */
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    public ZIMGenCallInviteConfig(int timeout, String extendedData, int mode, ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava) {
        this.Timeout = timeout;
        this.ExtendedData = extendedData;
        this.Mode = mode;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenCallInviteConfig() {
    }

    public boolean getEnableOfflinePush() {
        return this.EnableOfflinePush;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public int getMode() {
        return this.Mode;
    }

    public ZIMGenPushConfig getPushConfig() {
        return this.PushConfig;
    }

    public int getTimeout() {
        return this.Timeout;
    }

    public void setEnableOfflinePush(boolean enableOfflinePush) {
        this.EnableOfflinePush = enableOfflinePush;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        this.PushConfig = pushConfig;
    }

    public void setTimeout(int timeout) {
        this.Timeout = timeout;
    }

    @Override
    public String toString() {
        return "ZIMGenCallInviteConfig{Timeout=" + this.Timeout + ",ExtendedData=" + this.ExtendedData + ",Mode=" + this.Mode + ",PushConfig=" + this.PushConfig + ",EnableOfflinePush=" + this.EnableOfflinePush + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

/*
 * Holds extended data, a nested ZIMGenPushConfig, an offline-push switch and a boolean flag as one
 * public mutable value. It is filled through the four-argument constructor or through setters
 * after the empty one, and read through getters; code in the same package can also reach the
 * fields directly, since they have no access modifier.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallCancelConfig {
    String ExtendedData;
    /**
     * Held by reference: the constructor and setPushConfig store the caller's object and
     * getPushConfig returns that same object, so changes through either side show in both; nothing
     * here rejects null.
     */
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    public ZIMGenCallCancelConfig(String extendedData, ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenCallCancelConfig() {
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

    public ZIMGenPushConfig getPushConfig() {
        return this.PushConfig;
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

    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        this.PushConfig = pushConfig;
    }

    @Override
    public String toString() {
        // Concatenation prints PushConfig through its own toString, or as null when it is unset.
        return "ZIMGenCallCancelConfig{ExtendedData=" + this.ExtendedData + ",PushConfig=" + this.PushConfig + ",EnableOfflinePush=" + this.EnableOfflinePush + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

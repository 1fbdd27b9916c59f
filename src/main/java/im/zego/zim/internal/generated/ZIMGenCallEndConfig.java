/*
 * Bundles extended data, a nested ZIMGenPushConfig, an offline-push flag and an IsNullFromJava
 * flag into one mutable holder; the class is public but its fields are package-private, so code
 * outside the package must go through the accessors.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallEndConfig {
    String ExtendedData;
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    public ZIMGenCallEndConfig(String extendedData, ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Defaults: ExtendedData and PushConfig are null and both booleans are false.
     */
    public ZIMGenCallEndConfig() {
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

    /**
     * The setter neither copies nor checks its argument; passing null makes getPushConfig return
     * null afterwards.
     */
    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        this.PushConfig = pushConfig;
    }

    @Override
    public String toString() {
        return "ZIMGenCallEndConfig{ExtendedData=" + this.ExtendedData + ",PushConfig=" + this.PushConfig + ",EnableOfflinePush=" + this.EnableOfflinePush + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

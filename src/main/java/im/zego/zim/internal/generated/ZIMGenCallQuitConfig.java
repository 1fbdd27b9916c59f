/*
 * Public mutable holder with the same four fields as ZIMGenCallEndConfig and
 * ZIMGenCallCancelConfig: extended data, a nested ZIMGenPushConfig, an offline-push switch and a
 * boolean flag.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallQuitConfig {
    String ExtendedData;
    /**
     * Set by reference through the constructor or setPushConfig; getPushConfig returns that same
     * object, so edits made to it after assignment show up here.
     */
    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * The two boolean parameters sit next to each other, so swapping EnableOfflinePush and
     * IsNullFromJava still compiles and stores each in the other's field.
     */
    public ZIMGenCallQuitConfig(String extendedData, ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * The empty constructor gives null references and false booleans; toString then prints
     * PushConfig=null.
     */
    public ZIMGenCallQuitConfig() {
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
        return "ZIMGenCallQuitConfig{ExtendedData=" + this.ExtendedData + ",PushConfig=" + this.PushConfig + ",EnableOfflinePush=" + this.EnableOfflinePush + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

/*
 * Public, final configuration for sending a call invitation: a nested push configuration, an
 * offline-push switch and a boolean flag, exposed through getters and setters.
 */
package im.zego.zim.internal.generated;

/**
 * @~chinese 呼叫邀请配置
 * @~english Callout config
 */
public final class ZIMGenCallingInviteConfig {

    ZIMGenPushConfig PushConfig;
    boolean EnableOfflinePush;
    boolean IsNullFromJava;

    /**
     * Keeps the given push-config reference rather than a copy, so later changes made through the
     * caller's reference show up here.
     */
    public ZIMGenCallingInviteConfig(ZIMGenPushConfig pushConfig, boolean enableOfflinePush, boolean isNullFromJava){
        this.PushConfig = pushConfig;
        this.EnableOfflinePush = enableOfflinePush;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * With no arguments the push config is null and both booleans are false.
     */
    public ZIMGenCallingInviteConfig(){

    }

    public boolean getEnableOfflinePush() {
        return this.EnableOfflinePush;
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

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setPushConfig(ZIMGenPushConfig pushConfig) {
        this.PushConfig = pushConfig;
    }

    /**
     * The nested push config is printed through its own toString, or as null when unset.
     */
    @Override
    public String toString(){
        return "ZIMGenCallingInviteConfig{"
                + "PushConfig=" + PushConfig + ","
                + "EnableOfflinePush=" + EnableOfflinePush + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

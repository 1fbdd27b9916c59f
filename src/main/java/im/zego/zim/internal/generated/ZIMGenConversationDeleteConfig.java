/*
 * Public, final option set for deleting a conversation, holding a switch for also removing the
 * server-side conversation and a boolean flag, each readable and writable through accessors.
 */
package im.zego.zim.internal.generated;

/**
 * @~chinese 会话删除配置
 * @~english The session deletes the configuration.
 */
public final class ZIMGenConversationDeleteConfig {
    boolean IsAlsoDeleteServerConversation;
    boolean IsNullFromJava;

    public ZIMGenConversationDeleteConfig(boolean isAlsoDeleteServerConversation, boolean isNullFromJava){
        this.IsAlsoDeleteServerConversation = isAlsoDeleteServerConversation;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Both booleans start false until a setter or the other constructor sets them.
     */
    public ZIMGenConversationDeleteConfig(){

    }

    public boolean getIsAlsoDeleteServerConversation() {
        return this.IsAlsoDeleteServerConversation;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsAlsoDeleteServerConversation(boolean isAlsoDeleteServerConversation) {
        this.IsAlsoDeleteServerConversation = isAlsoDeleteServerConversation;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * For example, new ZIMGenConversationDeleteConfig(true, false) prints
     * ZIMGenConversationDeleteConfig{IsAlsoDeleteServerConversation=true,IsNullFromJava=false}.
     */
    @Override
    public String toString(){
        return "ZIMGenConversationDeleteConfig{"
                + "IsAlsoDeleteServerConversation=" + IsAlsoDeleteServerConversation + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

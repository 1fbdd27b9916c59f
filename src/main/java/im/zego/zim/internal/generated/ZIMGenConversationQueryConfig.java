/*
 * Public, final paging setup for querying conversations: a conversation held as NextConversation,
 * an integer Count and a boolean flag.
 */
package im.zego.zim.internal.generated;

/**
 * @~chinese 会话查询配置。
 * @~english Session query configuration.
 */
public final class ZIMGenConversationQueryConfig {
    ZIMGenConversation NextConversation;
    int Count;
    boolean IsNullFromJava;

    /**
     * Stores the conversation reference and count as given; Count is not checked, so zero or
     * negative values pass through.
     */
    public ZIMGenConversationQueryConfig(ZIMGenConversation nextConversation, int count, boolean isNullFromJava){
        this.NextConversation = nextConversation;
        this.Count = count;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Default instance has NextConversation null and Count 0.
     */
    public ZIMGenConversationQueryConfig(){

    }

    public int getCount() {
        return this.Count;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public ZIMGenConversation getNextConversation() {
        return this.NextConversation;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setNextConversation(ZIMGenConversation nextConversation) {
        this.NextConversation = nextConversation;
    }

    /**
     * NextConversation is expanded through ZIMGenConversation.toString, so the output also
     * includes that conversation's last message.
     */
    @Override
    public String toString(){
        return "ZIMGenConversationQueryConfig{"
                + "NextConversation=" + NextConversation + ","
                + "Count=" + Count + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

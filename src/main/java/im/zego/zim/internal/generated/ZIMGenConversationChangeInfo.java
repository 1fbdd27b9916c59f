/*
 * Pairs one conversation with an integer event code; unlike most of its neighbours it carries no
 * IsNullFromJava flag.
 */
package im.zego.zim.internal.generated;

/**
 * @~chinese 会话变化信息。
 * @~english Session change information.
 */
final class ZIMGenConversationChangeInfo {
    ZIMGenConversation Conversation;
    int Event;

    /**
     * Stores the conversation reference as given; the no-argument form leaves it null and Event 0.
     */
    public ZIMGenConversationChangeInfo(ZIMGenConversation conversation, int event){
        this.Conversation = conversation;
        this.Event = event;
    }

    public ZIMGenConversationChangeInfo(){

    }

    public ZIMGenConversation getConversation() {
        return this.Conversation;
    }

    public int getEvent() {
        return this.Event;
    }

    public void setConversation(ZIMGenConversation conversation) {
        this.Conversation = conversation;
    }

    public void setEvent(int event) {
        this.Event = event;
    }

    @Override
    public String toString(){
        return "ZIMGenConversationChangeInfo{"
                + "Conversation=" + Conversation + ","
                + "Event=" + Event
                + "}";
    }
}

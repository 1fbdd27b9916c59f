/*
 * Package-private, final record of one conversation: identifiers and display text, an integer
 * type, an unread count, the latest message as a nested ZIMGenMessage, a long ordering key, an
 * integer notification status, a pinned flag and a trailing boolean flag. Fields are
 * package-private, so code in this package may read or write them directly as well as through the
 * accessors; nothing here validates the values or links them to each other.
 */
package im.zego.zim.internal.generated;

/**
 * @~chinese 会话
 * @~english Session
 */
final class ZIMGenConversation {
    // 会话 ID
    String ConversationID;

    // 会话名称
    String ConversationName;

    // 会话头像 URL
    String ConversationAvatarUrl;

    // 会话类型
    int Type;

    // 会话未读消息数
    int UnreadMessageCount;

    // 会话最新的消息
    ZIMGenMessage LastMessage;

    // 会话排序值
    long OrderKey;

    // 会话消息免打扰状态
    int NotificationStatus;

    // 是否被置顶会话
    boolean IsPinned;

    /**
     * Boolean flag set only by the full constructor or its setter; the no-argument constructor
     * leaves it false.
     */
    boolean IsNullFromJava;

    /**
     * Takes the arguments in field order and stores them unchanged, including the LastMessage
     * reference, so no count or ID is checked; a negative unread count, for example, is kept as
     * given.
     */
    public ZIMGenConversation(String conversationId, String conversationName, String conversationAvatarUrl, int type, int unreadMessageCount, ZIMGenMessage lastMessage, long orderKey, int notificationStatus, boolean isPinned, boolean isNullFromJava){
        this.ConversationID = conversationId;
        this.ConversationName = conversationName;
        this.ConversationAvatarUrl = conversationAvatarUrl;
        this.Type = type;
        this.UnreadMessageCount = unreadMessageCount;
        this.LastMessage = lastMessage;
        this.OrderKey = orderKey;
        this.NotificationStatus = notificationStatus;
        this.IsPinned = isPinned;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Leaves all strings and LastMessage null and every number 0, so a conversation built this way
     * and not filled in reports zero unread messages and OrderKey 0.
     */
    public ZIMGenConversation(){

    }

    public String getConversationAvatarUrl() {
        return this.ConversationAvatarUrl;
    }

    public String getConversationID() {
        return this.ConversationID;
    }

    public String getConversationName() {
        return this.ConversationName;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public boolean getIsPinned() {
        return this.IsPinned;
    }

    public ZIMGenMessage getLastMessage() {
        return this.LastMessage;
    }

    public int getNotificationStatus() {
        return this.NotificationStatus;
    }

    public long getOrderKey() {
        return this.OrderKey;
    }

    public int getType() {
        return this.Type;
    }

    public int getUnreadMessageCount() {
        return this.UnreadMessageCount;
    }

    public void setConversationAvatarUrl(String conversationAvatarUrl) {
        this.ConversationAvatarUrl = conversationAvatarUrl;
    }

    public void setConversationID(String conversationId) {
        this.ConversationID = conversationId;
    }

    public void setConversationName(String conversationName) {
        this.ConversationName = conversationName;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setIsPinned(boolean isPinned) {
        this.IsPinned = isPinned;
    }

    public void setLastMessage(ZIMGenMessage lastMessage) {
        this.LastMessage = lastMessage;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.NotificationStatus = notificationStatus;
    }

    public void setOrderKey(long orderKey) {
        this.OrderKey = orderKey;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.UnreadMessageCount = unreadMessageCount;
    }

    /**
     * Builds one line with all ten fields; LastMessage is expanded through its own toString, so
     * the output grows with the message it holds.
     */
    @Override
    public String toString(){
        return "ZIMGenConversation{"
                + "ConversationID=" + ConversationID + ","
                + "ConversationName=" + ConversationName + ","
                + "ConversationAvatarUrl=" + ConversationAvatarUrl + ","
                + "Type=" + Type + ","
                + "UnreadMessageCount=" + UnreadMessageCount + ","
                + "LastMessage=" + LastMessage + ","
                + "OrderKey=" + OrderKey + ","
                + "NotificationStatus=" + NotificationStatus + ","
                + "IsPinned=" + IsPinned + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

/*
 * Reports receipt state for one message: a Status code, the message ID and conversation, read and
 * unread member counts, and an IsSelfOperated flag. The class is visible only inside its package
 * and has no IsNullFromJava flag. Each getter returns its field unchanged and each setter
 * overwrites one field with no checks, so toString prints exactly these seven fields.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageReceiptInfo {
    int Status;
    /**
     * Spelled MessageId here, with a lowercase d, whereas ZIMGenMessage uses MessageID; each
     * class's getter follows its own spelling.
     */
    long MessageId;
    String ConversationID;
    int ConversationType;
    /**
     * ReadMemberCount and UnreadMemberCount are stored independently; no total is kept or checked,
     * so for a group of 10 the pair 3 and 7 is as acceptable here as 3 and 9.
     */
    int ReadMemberCount;
    int UnreadMemberCount;
    boolean IsSelfOperated;

    /**
     * Takes seven values in declaration order; ReadMemberCount and UnreadMemberCount are adjacent
     * ints, so swapping them compiles and reverses the two counts.
     */
    public ZIMGenMessageReceiptInfo(int _Status, long _MessageId, String _ConversationID, int _ConversationType, int _ReadMemberCount, int _UnreadMemberCount, boolean _IsSelfOperated) {
        this.Status = _Status;
        this.MessageId = _MessageId;
        this.ConversationID = _ConversationID;
        this.ConversationType = _ConversationType;
        this.ReadMemberCount = _ReadMemberCount;
        this.UnreadMemberCount = _UnreadMemberCount;
        this.IsSelfOperated = _IsSelfOperated;
    }

    /**
     * Leaves ConversationID null, every int at 0 and IsSelfOperated false until the setters fill
     * them in.
     */
    public ZIMGenMessageReceiptInfo() {
    }

    /**
     * Get conversationID
     */
    public String getConversationID() {
        return this.ConversationID;
    }

    /**
     * Get conversationType
     */
    public int getConversationType() {
        return this.ConversationType;
    }

    /**
     * Get whether the operate is from the current user
     */
    public boolean getIsSelfOperated() {
        return this.IsSelfOperated;
    }

    /**
     * Get message id
     */
    public long getMessageId() {
        return this.MessageId;
    }

    /**
     * Get read member count
     */
    public int getReadMemberCount() {
        return this.ReadMemberCount;
    }

    /**
     * Get status of receipt
     */
    public int getStatus() {
        return this.Status;
    }

    /**
     * Get unread member count
     */
    public int getUnreadMemberCount() {
        return this.UnreadMemberCount;
    }

    /**
     * Set conversationID
     */
    public void setConversationID(String ConversationID) {
        this.ConversationID = ConversationID;
    }

    /**
     * Set conversationType
     */
    public void setConversationType(int ConversationType) {
        this.ConversationType = ConversationType;
    }

    /**
     * Set whether the operate is from the current user
     */
    public void setIsSelfOperated(boolean IsSelfOperated) {
        this.IsSelfOperated = IsSelfOperated;
    }

    /**
     * Set message id
     */
    public void setMessageId(long MessageId) {
        this.MessageId = MessageId;
    }

    /**
     * Set read member count
     */
    public void setReadMemberCount(int ReadMemberCount) {
        this.ReadMemberCount = ReadMemberCount;
    }

    /**
     * Set status of receipt
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Set unread member count
     */
    public void setUnreadMemberCount(int UnreadMemberCount) {
        this.UnreadMemberCount = UnreadMemberCount;
    }

    @Override
    public String toString() {
        return "ZIMGenMessageReceiptInfo{" +
        "Status=" + Status +
        ",MessageId=" + MessageId +
        ",ConversationID=" + ConversationID +
        ",ConversationType=" + ConversationType +
        ",ReadMemberCount=" + ReadMemberCount +
        ",UnreadMemberCount=" + UnreadMemberCount +
        ",IsSelfOperated=" + IsSelfOperated +
        '}';
    }
}

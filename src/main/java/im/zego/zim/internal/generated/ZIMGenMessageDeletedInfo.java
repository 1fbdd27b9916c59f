/*
 * Groups a conversation's ID and type with a list of ZIMGenMessage objects and a flag for the
 * conversation's whole message set, as plain data with a getter and setter per field. The class is
 * visible only inside its package. The full constructor stores values as given, and the empty one
 * leaves ConversationID and MessageList null, so readers of either must allow for null.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenMessageDeletedInfo {
    String ConversationID;
    int ConversationType;
    boolean IsDeleteConversationAllMessage;
    /**
     * Stored by reference; getMessageList hands back the same list, so edits made through it
     * change this object.
     */
    ArrayList<ZIMGenMessage> MessageList;
    boolean IsNullFromJava;

    public ZIMGenMessageDeletedInfo(String _ConversationID, int _ConversationType, boolean _IsDeleteConversationAllMessage, ArrayList<ZIMGenMessage> _MessageList, boolean _IsNullFromJava) {
        this.ConversationID = _ConversationID;
        this.ConversationType = _ConversationType;
        // IsDeleteConversationAllMessage and MessageList are independent fields; nothing here
        // requires the list to be empty or filled when the flag is true.
        this.IsDeleteConversationAllMessage = _IsDeleteConversationAllMessage;
        this.MessageList = _MessageList;
        this.IsNullFromJava = _IsNullFromJava;
    }

    public ZIMGenMessageDeletedInfo() {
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
     * Get isDeleteConversationAllMessage
     */
    public boolean getIsDeleteConversationAllMessage() {
        return this.IsDeleteConversationAllMessage;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    /**
     * Get messageList
     */
    public ArrayList<ZIMGenMessage> getMessageList() {
        return this.MessageList;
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
     * Set isDeleteConversationAllMessage
     */
    public void setIsDeleteConversationAllMessage(boolean IsDeleteConversationAllMessage) {
        this.IsDeleteConversationAllMessage = IsDeleteConversationAllMessage;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * Set messageList
     */
    public void setMessageList(ArrayList<ZIMGenMessage> MessageList) {
        this.MessageList = MessageList;
    }

    @Override
    public String toString() {
        // MessageList prints through ArrayList.toString, which embeds each element's full
        // ZIMGenMessage.toString output, one entry per message in list order.
        return "ZIMGenMessageDeletedInfo{" +
        "ConversationID=" + ConversationID +
        ",ConversationType=" + ConversationType +
        ",IsDeleteConversationAllMessage=" + IsDeleteConversationAllMessage +
        ",MessageList=" + MessageList +
        ",IsNullFromJava=" + IsNullFromJava +
        '}';
    }
}

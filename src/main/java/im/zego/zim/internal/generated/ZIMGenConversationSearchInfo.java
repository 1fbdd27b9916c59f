/*
 * Package-private, final result entry for one conversation from a search: its ID, integer type, a
 * total message count, a list of ZIMGenMessage objects under the singular name Message, and a
 * boolean flag.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenConversationSearchInfo {
    String ConversationID;

    int ConversationType;

    int TotalMessageCount;

    /**
     * TotalMessageCount is a separate int and is not derived from this list's size, so the two can
     * differ, for example a total of 12 with 3 messages held.
     */
    ArrayList<ZIMGenMessage> Message;

    boolean IsNullFromJava;

    /**
     * Keeps the caller's list instance, so later changes to that list are visible through
     * getMessage.
     */
    public ZIMGenConversationSearchInfo(String conversationId, int conversationType, int totalMessageCount, ArrayList<ZIMGenMessage> message, boolean isNullFromJava){
        this.ConversationID = conversationId;
        this.ConversationType = conversationType;
        this.TotalMessageCount = totalMessageCount;
        this.Message = message;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Default instance has a null message list rather than an empty one, and both counts at 0.
     */
    public ZIMGenConversationSearchInfo(){

    }

    public String getConversationID() {
        return this.ConversationID;
    }

    public int getConversationType() {
        return this.ConversationType;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public ArrayList<ZIMGenMessage> getMessage() {
        return this.Message;
    }

    public int getTotalMessageCount() {
        return this.TotalMessageCount;
    }

    public void setConversationID(String conversationId) {
        this.ConversationID = conversationId;
    }

    public void setConversationType(int conversationType) {
        this.ConversationType = conversationType;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setMessage(ArrayList<ZIMGenMessage> message) {
        this.Message = message;
    }

    public void setTotalMessageCount(int totalMessageCount) {
        this.TotalMessageCount = totalMessageCount;
    }

    /**
     * Each held message is printed by its own toString inside square brackets.
     */
    @Override
    public String toString(){
        return "ZIMGenConversationSearchInfo{"
                + "ConversationID=" + ConversationID + ","
                + "ConversationType=" + ConversationType + ","
                + "TotalMessageCount=" + TotalMessageCount + ","
                + "Message=" + Message + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

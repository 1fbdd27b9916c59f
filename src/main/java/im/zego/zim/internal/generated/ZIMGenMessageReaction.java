/*
 * Describes one reaction type on one message: the conversation and message it belongs to, a
 * TotalCount, a SelfIncluded flag and a list of ZIMGenMessageReactionUserInfo entries. The class
 * is visible only inside its package. ZIMGenMessage holds a list of these, so its toString prints
 * each of them through this class's toString.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenMessageReaction {
    String ConversationID;
    int ConversationType;
    long MessageID;
    /**
     * TotalCount is stored separately from UserInfos and is not derived from its size; nothing
     * here ties them, so TotalCount 25 with a 10-entry list is accepted as is.
     */
    int TotalCount;
    /**
     * A free-form String; no value is checked or normalised here.
     */
    String ReactionType;
    boolean SelfIncluded;
    /**
     * Stored by reference and null after the empty constructor; getUserInfos returns this same
     * list or null.
     */
    ArrayList<ZIMGenMessageReactionUserInfo> UserInfos;
    boolean IsNullFromJava;

    /**
     * Assigns all eight values in declaration order with no checks; ConversationID and
     * ReactionType are both Strings, so passing them in each other's place compiles.
     */
    public ZIMGenMessageReaction(String _ConversationID, int _ConversationType, long _MessageID, int _TotalCount, String _ReactionType, boolean _SelfIncluded, ArrayList<ZIMGenMessageReactionUserInfo> _UserInfos, boolean _IsNullFromJava) {
        this.ConversationID = _ConversationID;
        this.ConversationType = _ConversationType;
        this.MessageID = _MessageID;
        this.TotalCount = _TotalCount;
        this.ReactionType = _ReactionType;
        this.SelfIncluded = _SelfIncluded;
        this.UserInfos = _UserInfos;
        this.IsNullFromJava = _IsNullFromJava;
    }

    public ZIMGenMessageReaction() {
    }

    /**
     * Get conversation ID
     */
    public String getConversationID() {
        return this.ConversationID;
    }

    /**
     * Get conversation type
     */
    public int getConversationType() {
        return this.ConversationType;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    /**
     * Get message ID
     */
    public long getMessageID() {
        return this.MessageID;
    }

    /**
     * Get reaction type
     */
    public String getReactionType() {
        return this.ReactionType;
    }

    /**
     * Include self or not
     */
    public boolean getSelfIncluded() {
        return this.SelfIncluded;
    }

    /**
     * Get total number of users reacted
     */
    public int getTotalCount() {
        return this.TotalCount;
    }

    /**
     * Get user infos
     */
    public ArrayList<ZIMGenMessageReactionUserInfo> getUserInfos() {
        return this.UserInfos;
    }

    /**
     * Set conversation ID
     */
    public void setConversationID(String ConversationID) {
        this.ConversationID = ConversationID;
    }

    /**
     * Set conversation type
     */
    public void setConversationType(int ConversationType) {
        this.ConversationType = ConversationType;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    /**
     * Set message ID
     */
    public void setMessageID(long MessageID) {
        this.MessageID = MessageID;
    }

    /**
     * Set reaction type
     */
    public void setReactionType(String ReactionType) {
        this.ReactionType = ReactionType;
    }

    /**
     * Include self or not
     */
    public void setSelfIncluded(boolean SelfIncluded) {
        this.SelfIncluded = SelfIncluded;
    }

    /**
     * Set total number of users reacted
     */
    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Set user infos
     */
    public void setUserInfos(ArrayList<ZIMGenMessageReactionUserInfo> UserInfos) {
        this.UserInfos = UserInfos;
    }

    @Override
    public String toString() {
        // UserInfos prints through ArrayList.toString, which calls toString on each
        // ZIMGenMessageReactionUserInfo entry; a null list prints as null.
        return "ZIMGenMessageReaction{" +
        "ConversationID=" + ConversationID +
        ",ConversationType=" + ConversationType +
        ",MessageID=" + MessageID +
        ",TotalCount=" + TotalCount +
        ",ReactionType=" + ReactionType +
        ",SelfIncluded=" + SelfIncluded +
        ",UserInfos=" + UserInfos +
        ",IsNullFromJava=" + IsNullFromJava +
        '}';
    }
}

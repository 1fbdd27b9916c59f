/*
 * Public, final criteria for a conversation search: three integer counters, four lists of
 * keywords, message types, sub-types and sender IDs, a start and an end time as longs, and a
 * boolean flag. Lists are held by reference in both directions: the constructor and setters keep
 * the caller's ArrayList and the getters hand back that same instance. Adding to a list after
 * handing it over therefore changes the criteria this object carries.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * @~chinese 本地消息搜索配置类。
 * @~english Local message search configuration class.
 */
public final class ZIMGenConversationSearchConfig {
    /**
     * The three int counters are stored without range checks; a fresh instance has all of them at
     * 0.
     */
    int ConversationMessageCount;

    int NextFlag;

    int TotalConversationCount;

    /**
     * Element types differ: Keywords and SenderUserIDs hold strings, while the two type lists hold
     * boxed Integers, so a null element is possible in any of them.
     */
    ArrayList<String> Keywords;

    ArrayList<Integer> SubMessageTypes;

    ArrayList<Integer> MessageTypes;

    ArrayList<String> SenderUserIDs;

    /**
     * StartTime and EndTime are independent longs; nothing here requires StartTime to be no later
     * than EndTime.
     */
    long StartTime;

    long EndTime;

    boolean IsNullFromJava;

    /**
     * Argument order is counters, then lists, then times, then the flag; with two adjacent longs
     * and three adjacent ints, swapped arguments compile silently.
     */
    public ZIMGenConversationSearchConfig(int conversationMessageCount, int nextFlag, int totalConversationCount, ArrayList<String> keywords, ArrayList<Integer> subMessageTypes, ArrayList<Integer> messageTypes, ArrayList<String> senderUserIDs, long startTime, long endTime, boolean isNullFromJava){
        this.ConversationMessageCount = conversationMessageCount;
        this.NextFlag = nextFlag;
        this.TotalConversationCount = totalConversationCount;
        this.Keywords = keywords;
        this.SubMessageTypes = subMessageTypes;
        this.MessageTypes = messageTypes;
        this.SenderUserIDs = senderUserIDs;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Leaves every list null rather than empty, so callers reading Keywords from a default
     * instance must handle null.
     */
    public ZIMGenConversationSearchConfig(){

    }

    public int getConversationMessageCount() {
        return this.ConversationMessageCount;
    }

    public long getEndTime() {
        return this.EndTime;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public ArrayList<String> getKeywords() {
        return this.Keywords;
    }

    public ArrayList<Integer> getMessageTypes() {
        return this.MessageTypes;
    }

    public int getNextFlag() {
        return this.NextFlag;
    }

    public ArrayList<String> getSenderUserIDs() {
        return this.SenderUserIDs;
    }

    public long getStartTime() {
        return this.StartTime;
    }

    public ArrayList<Integer> getSubMessageTypes() {
        return this.SubMessageTypes;
    }

    public int getTotalConversationCount() {
        return this.TotalConversationCount;
    }

    public void setConversationMessageCount(int conversationMessageCount) {
        this.ConversationMessageCount = conversationMessageCount;
    }

    public void setEndTime(long endTime) {
        this.EndTime = endTime;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    public void setKeywords(ArrayList<String> keywords) {
        this.Keywords = keywords;
    }

    public void setMessageTypes(ArrayList<Integer> messageTypes) {
        this.MessageTypes = messageTypes;
    }

    public void setNextFlag(int nextFlag) {
        this.NextFlag = nextFlag;
    }

    public void setSenderUserIDs(ArrayList<String> senderUserIDs) {
        this.SenderUserIDs = senderUserIDs;
    }

    public void setStartTime(long startTime) {
        this.StartTime = startTime;
    }

    public void setSubMessageTypes(ArrayList<Integer> subMessageTypes) {
        this.SubMessageTypes = subMessageTypes;
    }

    public void setTotalConversationCount(int totalConversationCount) {
        this.TotalConversationCount = totalConversationCount;
    }

    /**
     * Lists print in ArrayList form, for example Keywords=[hi, bye] and MessageTypes=[1, 2], and a
     * null list prints as null.
     */
    @Override
    public String toString(){
        return "ZIMGenConversationSearchConfig{"
                + "ConversationMessageCount=" + ConversationMessageCount + ","
                + "NextFlag=" + NextFlag + ","
                + "TotalConversationCount=" + TotalConversationCount + ","
                + "Keywords=" + Keywords + ","
                + "SubMessageTypes=" + SubMessageTypes + ","
                + "MessageTypes=" + MessageTypes + ","
                + "SenderUserIDs=" + SenderUserIDs + ","
                + "StartTime=" + StartTime + ","
                + "EndTime=" + EndTime + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

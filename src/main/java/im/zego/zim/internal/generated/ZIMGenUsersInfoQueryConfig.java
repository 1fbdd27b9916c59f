package im.zego.zim.internal.generated;

/**
 * Configurations of user information list query
 */
public final class ZIMGenUsersInfoQueryConfig {
    /**
     * Whether to query the user information from the ZIM server.
     */
    boolean IsQueryFromServer;
    /**
     * Specifies whether the current data is null
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenUsersInfoQueryConfig(boolean CIsQueryFromServer, boolean CIsNullFromJava) {
        // Stored as passed. IsQueryFromServer is kept even when IsNullFromJava is true.
        IsQueryFromServer = CIsQueryFromServer;
        IsNullFromJava = CIsNullFromJava;
    }

    /**
     * Both flags start false, so by the field comment a default instance does not request a server
     * query, and it reads as present.
     */
    public ZIMGenUsersInfoQueryConfig() {}

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public boolean getIsQueryFromServer() {
        return this.IsQueryFromServer;
    }

    public void setIsNullFromJava(boolean CIsNullFromJava) {
        this.IsNullFromJava = CIsNullFromJava;
    }

    public void setIsQueryFromServer(boolean CIsQueryFromServer) {
        this.IsQueryFromServer = CIsQueryFromServer;
    }

    public String toString() {
        return "ZIMGenUsersInfoQueryConfig{IsQueryFromServer=" + IsQueryFromServer + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

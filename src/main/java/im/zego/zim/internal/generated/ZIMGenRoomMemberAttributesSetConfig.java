package im.zego.zim.internal.generated;

/**
 * Room member attribute config
 */
public final class ZIMGenRoomMemberAttributesSetConfig {
    /**
     * Indicates whether the attributes are deleted from the list of attributes when the attribute setter leaves the room.
     */
    boolean IsDeleteAfterOwnerLeft;
    /**
     * Specifies whether the current data is null
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenRoomMemberAttributesSetConfig(boolean AIsDeleteAfterOwnerLeft, boolean AIsNullFromJava) {
        // Both flags are stored as passed. Nothing here ties IsDeleteAfterOwnerLeft to
        // IsNullFromJava.
        IsDeleteAfterOwnerLeft = AIsDeleteAfterOwnerLeft;
        IsNullFromJava = AIsNullFromJava;
    }

    /**
     * Both flags start false, so by the field comment a default config keeps attributes after the
     * setter leaves, and it reads as present.
     */
    public ZIMGenRoomMemberAttributesSetConfig() {}

    public boolean getIsDeleteAfterOwnerLeft() {
        return this.IsDeleteAfterOwnerLeft;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsDeleteAfterOwnerLeft(boolean AIsDeleteAfterOwnerLeft) {
        this.IsDeleteAfterOwnerLeft = AIsDeleteAfterOwnerLeft;
    }

    public void setIsNullFromJava(boolean AIsNullFromJava) {
        this.IsNullFromJava = AIsNullFromJava;
    }

    public String toString() {
        return "ZIMGenRoomMemberAttributesSetConfig{IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

package im.zego.zim.internal.generated;

/**
 * Room attributes batch operation config
 */
public final class ZIMGenRoomAttributesBatchOperationConfig {
    /**
     * Specifies whether to forcibly set room attributes.
     */
    boolean IsForce;
    /**
     * Whether room attributes are deleted when the owner exits the room.
     */
    boolean IsDeleteAfterOwnerLeft;
    /**
     * Whether to update the owner of the attributes.
     */
    boolean IsUpdateOwner;
    /**
     * Specifies whether the current data is null.
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenRoomAttributesBatchOperationConfig(boolean CIsForce, boolean CIsDeleteAfterOwnerLeft, boolean CIsUpdateOwner, boolean CIsNullFromJava) {
        // No argument is checked. Each value is stored exactly as passed, and the flags are
        // independent, so IsUpdateOwner may be true while IsForce is false.
        IsForce = CIsForce;
        IsDeleteAfterOwnerLeft = CIsDeleteAfterOwnerLeft;
        IsUpdateOwner = CIsUpdateOwner;
        IsNullFromJava = CIsNullFromJava;
    }

    /**
     * Every flag starts false here, including IsNullFromJava, so a default instance reads as
     * present with all options off.
     */
    public ZIMGenRoomAttributesBatchOperationConfig() {}

    public boolean getIsDeleteAfterOwnerLeft() {
        return this.IsDeleteAfterOwnerLeft;
    }

    public boolean getIsForce() {
        return this.IsForce;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public boolean getIsUpdateOwner() {
        return this.IsUpdateOwner;
    }

    public void setIsDeleteAfterOwnerLeft(boolean CIsDeleteAfterOwnerLeft) {
        this.IsDeleteAfterOwnerLeft = CIsDeleteAfterOwnerLeft;
    }

    public void setIsForce(boolean CIsForce) {
        this.IsForce = CIsForce;
    }

    public void setIsNullFromJava(boolean CIsNullFromJava) {
        this.IsNullFromJava = CIsNullFromJava;
    }

    public void setIsUpdateOwner(boolean CIsUpdateOwner) {
        this.IsUpdateOwner = CIsUpdateOwner;
    }

    public String toString() {
        // Field names are printed as spelled in the class, so renaming a field leaves this text
        // stale unless it is edited too.
        return "ZIMGenRoomAttributesBatchOperationConfig{IsForce=" + IsForce + ",IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft + ",IsUpdateOwner=" + IsUpdateOwner + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

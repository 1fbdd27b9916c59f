package im.zego.zim.internal.generated;

/**
 * Room attributes set config
 */
public final class ZIMGenRoomAttributesSetConfig {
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
    public ZIMGenRoomAttributesSetConfig(boolean CIsForce, boolean CIsDeleteAfterOwnerLeft, boolean CIsUpdateOwner, boolean CIsNullFromJava) {
        // Values are stored as passed with no cross-check, so any combination of the four flags is
        // accepted, including IsNullFromJava true with other flags set.
        IsForce = CIsForce;
        IsDeleteAfterOwnerLeft = CIsDeleteAfterOwnerLeft;
        IsUpdateOwner = CIsUpdateOwner;
        IsNullFromJava = CIsNullFromJava;
    }

    /**
     * All four flags default to false, so callers that want force or owner update must set them
     * explicitly.
     */
    public ZIMGenRoomAttributesSetConfig() {}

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
        // Reports every field, IsNullFromJava included, in declaration order.
        return "ZIMGenRoomAttributesSetConfig{IsForce=" + IsForce + ",IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft + ",IsUpdateOwner=" + IsUpdateOwner + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

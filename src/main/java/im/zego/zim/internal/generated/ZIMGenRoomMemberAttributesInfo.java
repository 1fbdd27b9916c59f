/*
 * Pairs one user ID with a string-to-string attribute map and a null-marker flag, in a
 * package-private class. The constructor and setAttributes store the caller's HashMap itself
 * rather than a copy.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

/**
 * Information about room member attributes
 */
final class ZIMGenRoomMemberAttributesInfo {
    /**
     * User ID
     */
    String UserId;
    /**
     * The key-value set of an attribute
     */
    HashMap<String,String> Attributes;
    /**
     * Specifies whether the current data is null.
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenRoomMemberAttributesInfo(String CUserId, HashMap<String,String> CAttributes, boolean CIsNullFromJava) {
        UserId = CUserId;
        Attributes = CAttributes;
        IsNullFromJava = CIsNullFromJava;
    }

    public ZIMGenRoomMemberAttributesInfo() {}

    public HashMap<String,String> getAttributes() {
        // Returns that same map, so edits made through it change this object and any other holder
        // of the map.
        return this.Attributes;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public String getUserId() {
        return this.UserId;
    }

    public void setAttributes(HashMap<String,String> CAttributes) {
        this.Attributes = CAttributes;
    }

    public void setIsNullFromJava(boolean CIsNullFromJava) {
        this.IsNullFromJava = CIsNullFromJava;
    }

    public void setUserId(String CUserId) {
        this.UserId = CUserId;
    }

    public String toString() {
        // The map prints through HashMap.toString as {key=value, ...} in no fixed order, or as
        // null when unset.
        return "ZIMGenRoomMemberAttributesInfo{UserId=" + UserId + ",Attributes=" + Attributes + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

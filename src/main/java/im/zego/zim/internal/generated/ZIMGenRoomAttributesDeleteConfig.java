/*
 * Holds the options for a room attribute delete request as two booleans, which the constructor or
 * setters store unchanged and the getters return. The fields are package-private, so code in this
 * package can read or write them directly without the accessors.
 */
package im.zego.zim.internal.generated;

/**
 * Room attributes delete config
 */
public final class ZIMGenRoomAttributesDeleteConfig {
    /**
     * Specifies whether to forcibly delete room attributes.
     */
    boolean IsForce;
    /**
     * Specifies whether the current data is null.
     */
    boolean IsNullFromJava;

    /**
     * Constructor
     */
    public ZIMGenRoomAttributesDeleteConfig(boolean CIsForce, boolean CIsNullFromJava) {
        IsForce = CIsForce;
        IsNullFromJava = CIsNullFromJava;
    }

    /**
     * Leaves both flags at the Java default of false.
     */
    public ZIMGenRoomAttributesDeleteConfig() {}

    public boolean getIsForce() {
        return this.IsForce;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsForce(boolean CIsForce) {
        this.IsForce = CIsForce;
    }

    public void setIsNullFromJava(boolean CIsNullFromJava) {
        this.IsNullFromJava = CIsNullFromJava;
    }

    public String toString() {
        return "ZIMGenRoomAttributesDeleteConfig{IsForce=" + IsForce + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

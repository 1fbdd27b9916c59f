/*
 * Holds extended data and a boolean flag as a public mutable value with two constructors, getters,
 * setters and a toString of both fields.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallRejectConfig {
    String ExtendedData;
    boolean IsNullFromJava;

    public ZIMGenCallRejectConfig(String extendedData, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Fields start as null and false.
     */
    public ZIMGenCallRejectConfig() {
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // For ("r", true) this yields ZIMGenCallRejectConfig{ExtendedData=r,IsNullFromJava=true}.
        return "ZIMGenCallRejectConfig{ExtendedData=" + this.ExtendedData + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

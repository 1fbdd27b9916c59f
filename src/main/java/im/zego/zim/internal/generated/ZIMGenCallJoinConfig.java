/*
 * Keeps extended data and a boolean flag as a public mutable value, with the same fields and
 * accessors as ZIMGenCallAcceptConfig and ZIMGenCallRejectConfig.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallJoinConfig {
    String ExtendedData;
    boolean IsNullFromJava;

    public ZIMGenCallJoinConfig(String extendedData, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Leaves ExtendedData null and the flag false.
     */
    public ZIMGenCallJoinConfig() {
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
        // For ("j", false) this yields ZIMGenCallJoinConfig{ExtendedData=j,IsNullFromJava=false}.
        return "ZIMGenCallJoinConfig{ExtendedData=" + this.ExtendedData + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

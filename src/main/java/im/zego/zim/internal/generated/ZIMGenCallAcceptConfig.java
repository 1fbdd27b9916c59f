/*
 * Carries an extended-data string and a boolean flag as one public mutable value, filled either by
 * the two-argument constructor or by setters after the empty constructor.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallAcceptConfig {
    String ExtendedData;
    boolean IsNullFromJava;

    public ZIMGenCallAcceptConfig(String extendedData, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Leaves ExtendedData null and IsNullFromJava false until a setter runs.
     */
    public ZIMGenCallAcceptConfig() {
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
        // With ("a", true) this yields ZIMGenCallAcceptConfig{ExtendedData=a,IsNullFromJava=true}.
        return "ZIMGenCallAcceptConfig{ExtendedData=" + this.ExtendedData + ",IsNullFromJava=" + this.IsNullFromJava + "}";
    }
}

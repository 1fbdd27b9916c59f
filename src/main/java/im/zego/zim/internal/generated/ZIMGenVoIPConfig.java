/*
 * Bundles the settings of a VoIP call in a package-private class: an int handle type, a string
 * handle value, a video flag and a null-marker flag. The fields are set through the four-argument
 * constructor, the setters or direct package access, and the getters read them back unchanged.
 * Nothing here checks the handle type's range or the handle value.
 */
package im.zego.zim.internal.generated;

/**
 * VoIP configuration
 */
final class ZIMGenVoIPConfig {
    /**
     * iOS VoIP handle type
     */
    int IOSVoIPHandleType;
    /**
     * iOS VoIP handle value
     */
    String IOSVoIPHandleValue;
    /**
     * Whether the iOS VoIP call includes video
     */
    boolean IOSVoIPHasVideo;
    /**
     * Specifies whether the current data is null
     */
    boolean IsNullFromJava;

    /**
     * Constructor 
     */
    public ZIMGenVoIPConfig(int cIOSVoIPHandleType, String cIOSVoIPHandleValue, boolean cIOSVoIPHasVideo, boolean cIsNullFromJava) {
        IOSVoIPHandleType = cIOSVoIPHandleType;
        IOSVoIPHandleValue = cIOSVoIPHandleValue;
        IOSVoIPHasVideo = cIOSVoIPHasVideo;
        IsNullFromJava = cIsNullFromJava;
    }

    /**
     * Leaves the handle type at 0, the handle value null and both flags false.
     */
    public ZIMGenVoIPConfig() {}

    public int getIOSVoIPHandleType() {
        return this.IOSVoIPHandleType;
    }

    public String getIOSVoIPHandleValue() {
        return this.IOSVoIPHandleValue;
    }

    public boolean getIOSVoIPHasVideo() {
        return this.IOSVoIPHasVideo;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIOSVoIPHandleType(int cIOSVoIPHandleType) {
        this.IOSVoIPHandleType = cIOSVoIPHandleType;
    }

    public void setIOSVoIPHandleValue(String cIOSVoIPHandleValue) {
        this.IOSVoIPHandleValue = cIOSVoIPHandleValue;
    }

    public void setIOSVoIPHasVideo(boolean cIOSVoIPHasVideo) {
        this.IOSVoIPHasVideo = cIOSVoIPHasVideo;
    }

    public void setIsNullFromJava(boolean cIsNullFromJava) {
        this.IsNullFromJava = cIsNullFromJava;
    }

    public String toString() {
        // Prints the handle type as its raw number, e.g. IOSVoIPHandleType=0 for a default
        // instance.
        return "ZIMGenVoIPConfig{IOSVoIPHandleType=" + IOSVoIPHandleType + ",IOSVoIPHandleValue=" + IOSVoIPHandleValue + ",IOSVoIPHasVideo=" + IOSVoIPHasVideo + ",IsNullFromJava=" + IsNullFromJava + "}";
    }
}

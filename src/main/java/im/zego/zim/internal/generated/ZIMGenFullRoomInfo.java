/*
 * Package-private, final wrapper that holds one ZIMGenRoomInfo as its base information plus a
 * boolean flag; it adds no room fields of its own.
 */
package im.zego.zim.internal.generated;

final class ZIMGenFullRoomInfo {
    ZIMGenRoomInfo BaseInfo;

    boolean IsNullFromJava;

    public ZIMGenFullRoomInfo(ZIMGenRoomInfo baseInfo, boolean isNullFromJava){
        this.BaseInfo = baseInfo;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenFullRoomInfo(){

    }

    public ZIMGenRoomInfo getBaseInfo() {
        return this.BaseInfo;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setBaseInfo(ZIMGenRoomInfo baseInfo) {
        this.BaseInfo = baseInfo;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * The base info is expanded through its own toString, or printed as null when unset.
     */
    @Override
    public String toString(){
        return "ZIMGenFullRoomInfo{"
                + "BaseInfo=" + BaseInfo + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

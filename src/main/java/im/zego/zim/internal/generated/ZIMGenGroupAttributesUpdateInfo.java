/*
 * Package-private, final update record pairing an integer action code with a map of group
 * attributes and a boolean flag. It has the same map-plus-flag shape as ZIMGenGroupAdvancedConfig,
 * but is keyed by an action rather than a notice.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

/**
 * @~chinese 群属性更新信息类。
 * @~english Group attribute update information class.
 */
final class ZIMGenGroupAttributesUpdateInfo {
    /**
     * @~chinese 群属性成功操作的类型
     */
    int Action;

    /**
     * @~chinese 更新成功的群属性。
     */
    HashMap<String, String> GroupAttributes;

    boolean IsNullFromJava;

    /**
     * Keeps the caller's HashMap instance, so the attributes returned by getGroupAttributes are
     * that same map.
     */
    public ZIMGenGroupAttributesUpdateInfo(int action, HashMap<String, String> groupAttributes, boolean isNullFromJava){
        this.Action = action;
        this.GroupAttributes = groupAttributes;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Default instance has Action 0 and a null attribute map.
     */
    public ZIMGenGroupAttributesUpdateInfo(){

    }

    public int getAction() {
        return this.Action;
    }

    public HashMap<String, String> getGroupAttributes() {
        return this.GroupAttributes;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setAction(int action) {
        this.Action = action;
    }

    public void setGroupAttributes(HashMap<String, String> groupAttributes) {
        this.GroupAttributes = groupAttributes;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString(){
        return "ZIMGenGroupAttributesUpdateInfo{"
                + "Action=" + Action + ","
                + "GroupAttributes=" + GroupAttributes + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

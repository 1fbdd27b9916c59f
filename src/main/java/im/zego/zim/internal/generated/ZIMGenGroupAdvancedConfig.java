/*
 * Public, final set of extra group settings, made up of a notice string and a string-to-string
 * attribute map, plus a boolean flag, each with a getter and setter.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

/**
 * @~chinese 群组高级信息
 * @~english Group Senior Information
 */
public final class ZIMGenGroupAdvancedConfig {
    /**
     * @~chinese 群公告
     */
    String GroupNotice;

    /**
     * @~chinese 群属性
     */
    HashMap<String, String> GroupAttributes;

    boolean IsNullFromJava;

    /**
     * Holds the given HashMap itself, so putting a key into the caller's map after construction
     * also changes the attributes this config carries.
     */
    public ZIMGenGroupAdvancedConfig(String groupNotice, HashMap<String, String> groupAttributes, boolean isNullFromJava){
        this.GroupNotice = groupNotice;
        this.GroupAttributes = groupAttributes;
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Notice and attribute map both start null, not empty.
     */
    public ZIMGenGroupAdvancedConfig(){

    }

    public HashMap<String, String> getGroupAttributes() {
        return this.GroupAttributes;
    }

    public String getGroupNotice() {
        return this.GroupNotice;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setGroupAttributes(HashMap<String, String> groupAttributes) {
        this.GroupAttributes = groupAttributes;
    }

    public void setGroupNotice(String groupNotice) {
        this.GroupNotice = groupNotice;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * An instance with notice "hi" and attributes {a=1} prints
     * ZIMGenGroupAdvancedConfig{GroupNotice=hi,GroupAttributes={a=1},IsNullFromJava=false}.
     */
    @Override
    public String toString(){
        return "ZIMGenGroupAdvancedConfig{"
                + "GroupNotice=" + GroupNotice + ","
                + "GroupAttributes=" + GroupAttributes + ","
                + "IsNullFromJava=" + IsNullFromJava
                + "}";
    }
}

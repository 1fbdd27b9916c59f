// Stand-in for the ZIM SDK's ZIMError (see im.zego.zim.ZIM): the members the project uses.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMErrorCode;

public class ZIMError {
    public ZIMErrorCode code;
    public String message;

    public ZIMError(ZIMErrorCode code) {
        this.code = code;
        this.message = code.name();
    }

    public ZIMErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

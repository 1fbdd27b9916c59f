/*
 * Package-private, final error value pairing a text message with an integer code, built either
 * from both values or empty and then filled by setters.
 */
package im.zego.zim.internal.generated;

/**
 * @~chinese 错误对象
 * @~english Error object
 */
final class ZIMGenError {
    /**
     * @~chinese 错误描述
     */
    String Message;

    /**
     * @~chinese 错误码
     */
    int ErrorCode;

    public ZIMGenError(String message, int errorCode){
        this.Message = message;
        this.ErrorCode = errorCode;
    }

    public ZIMGenError(){

    }

    public int getErrorCode() {
        return this.ErrorCode;
    }

    public String getMessage() {
        return this.Message;
    }

    public void setErrorCode(int errorCode) {
        this.ErrorCode = errorCode;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    /**
     * For example, message "timeout" with code 5 prints ZIMGenError{Message=timeout,ErrorCode=5};
     * an empty instance prints Message=null,ErrorCode=0.
     */
    @Override
    public String toString(){
        return "ZIMGenError{"
                + "Message=" + Message + ","
                + "ErrorCode=" + ErrorCode
                + "}";
    }
}

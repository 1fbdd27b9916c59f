// Stand-in for Zego Express's IZegoRoomLogoutCallback (see im.zego.zegoexpress.ZegoExpressEngine).
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLogoutCallback {
    void onRoomLogoutResult(int errorCode, JSONObject extendedData);
}

package app.callback;

import java.util.ArrayList;

import im.zego.zim.entity.ZIMUserFullInfo;

/**
 * Users as ZIM answers them, with the flag of the next page and the ZIM code.
 */
public interface UserFullInfoCallback {
    void onResult(ArrayList<ZIMUserFullInfo> userList, String nextFlag, int code);
}

// Stand-in for the ZIM SDK's ZIMUsersInfoQueriedCallback (see im.zego.zim.ZIM).
package im.zego.zim.callback;

import java.util.ArrayList;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMUserFullInfo;

public interface ZIMUsersInfoQueriedCallback {
    void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}

package app.callback;

import com.ixririo.yyds.room.model.SdkUserFullInfo;

import java.util.List;

/**
 * Users looked up through ZIM, with the flag of the next page and the ZIM code.
 */
public interface UserInfoCallback {
    void onResult(List<SdkUserFullInfo> userList, String nextFlag, int code);
}

package app.callback;

import java.util.ArrayList;

/**
 * The user IDs in a room (null on failure), with the flag of the next page and the ZIM code.
 */
public interface RoomMemberListCallback {
    void onResult(ArrayList<String> userIds, String nextFlag, int code);
}

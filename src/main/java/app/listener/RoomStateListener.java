package app.listener;

/**
 * Room events relayed from the Flutter side: a user's blacklisting, silence or manager role was
 * cancelled (the user's ID and the room's), or the lottery page was closed.
 */
public interface RoomStateListener {
    void onUserAllowed(long userId, long roomId);

    void onManagerRevoked(long userId, long roomId);

    void onUserSilenced(long userId, long roomId);

    void onLotteryHidden();
}

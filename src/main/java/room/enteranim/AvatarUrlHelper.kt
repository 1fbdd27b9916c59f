package room.enteranim

import com.ixririo.yyds.room.manager.RoomManager

/**
 * The dress a room member wears, by user ID: the avatar frame and the speaking-wave animation.
 * "" when the user is not in the room or wears none.
 */
object AvatarUrlHelper {
    fun getAvatarUrl(userId: String?): String = RoomManager.getInstance().getRoomUser(userId)?.dressAvatar ?: ""

    fun getWaveUrl(userId: String?): String = RoomManager.getInstance().getRoomUser(userId)?.dressWaves ?: ""
}

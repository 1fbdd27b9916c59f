package app.room2;

/**
 * The chat part of a room session: paused once the room is joined, released with the session.
 */
public class ChatRoomHandle {
    public final String roomId;
    public boolean paused = false;
    public boolean released = false;

    public ChatRoomHandle(String roomId) {
        this.roomId = roomId;
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        released = true;
    }
}

package app.room2;

/**
 * The media part of a room session: paused once the room is joined, released with the session.
 */
public class MediaHandle {
    public boolean paused = false;
    public boolean released = false;

    public void pause() {
        paused = true;
    }

    public void release() {
        released = true;
    }
}

package app.text;

import java.util.List;

/** Cues over time: the times at which the shown cues change, and the cues shown at a time. */
public interface SubtitleTrack {

    /** Index of the first event time after the given time, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<SubtitleCue> getCues(long timeUs);
}

package app.cues;

import app.text.SubtitleCue;

/** A cue with the time it shows from (inclusive) and the time it goes (exclusive). */
public final class CueEntry {

    public final SubtitleCue cue;
    public final long startTime;
    public final long endTime;

    public CueEntry(SubtitleCue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

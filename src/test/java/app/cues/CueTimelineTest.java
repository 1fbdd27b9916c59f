/*
 * Tests CueTimeline, which holds cues with start and end times. It answers which cues are active
 * at a given time and walks the sorted list of event times.
 */
package app.cues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import app.text.SubtitleCue;

public class CueTimelineTest {

    /**
     * A line of -Float.MAX_VALUE marks a cue that has no line of its own.
     */
    private static final float UNSET = -Float.MAX_VALUE;

    @Test
    public void activeCuesKeepTheirLineAndUnsetOnesStackByStart() {
        SubtitleCue placed = new SubtitleCue(5f, 0);
        SubtitleCue later = new SubtitleCue(UNSET, 0);
        SubtitleCue earlier = new SubtitleCue(UNSET, 0);
        CueTimeline timeline = new CueTimeline(Arrays.asList(
                new CueEntry(placed, 0, 10), new CueEntry(later, 4, 8), new CueEntry(earlier, 2, 6)));

        List<SubtitleCue> cues = timeline.getCues(5);
        assertEquals(3, cues.size());
        assertSame(placed, cues.get(0));
        // At time 5 all three entries are active; the placed cue comes first, and the two unset
        // cues are given lines -1 and -2.
        assertEquals(-1f, cues.get(1).line, 0f);
        assertEquals(-2f, cues.get(2).line, 0f);
        assertEquals(1, cues.get(2).lineType);
        // The end time is exclusive.
        assertEquals(1, timeline.getCues(8).size());
    }

    @Test
    public void nextEventIndexSkipsEqualTimesAndEndsWithMinusOne() {
        CueTimeline timeline = new CueTimeline(Arrays.asList(
                new CueEntry(new SubtitleCue(0f, 0), 1, 4), new CueEntry(new SubtitleCue(0f, 0), 4, 9)));

        assertEquals(0, timeline.getNextEventTimeIndex(0));
        // The event times are 1, 4, 4 and 9. Index 3 is the first time after 4, so the duplicate 4
        // is skipped.
        assertEquals(3, timeline.getNextEventTimeIndex(4));
        assertEquals(9, timeline.getEventTime(timeline.getNextEventTimeIndex(5)));
        assertEquals(-1, timeline.getNextEventTimeIndex(9));
    }
}

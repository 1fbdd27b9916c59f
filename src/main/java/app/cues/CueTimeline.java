/*
 * Holds a fixed list of subtitle cues and answers track queries: which cues show at a given time,
 * and the sorted times at which that set can change. The constructor copies the entries and
 * flattens their times two ways: an interleaved array that follows entry order, and a sorted copy.
 * getCues scans the interleaved array. The event-time methods read only the sorted copy.
 */
package app.cues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.ArrayUtil;
import app.common.Checks;
import app.text.SubtitleCue;
import app.text.SubtitleTrack;

public final class CueTimeline implements SubtitleTrack {

    /**
     * Slot 2i holds the start of entry i and slot 2i+1 its end, so this array stays parallel to
     * entries.
     */
    public final long[] startEndTimes;
    public final long[] sortedTimes;

    public final List<CueEntry> entries;

    public CueTimeline(List<CueEntry> entries) {
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // reach this timeline.
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
        this.startEndTimes = new long[entries.size() * 2];

        for (int i = 0; i < entries.size(); i++) {
            CueEntry entry = entries.get(i);
            startEndTimes[i * 2] = entry.startTime;
            startEndTimes[i * 2 + 1] = entry.endTime;
        }

        // Duplicates are kept. For example, entries (0,5) and (2,8) give startEndTimes [0,5,2,8]
        // and sortedTimes [0,2,5,8].
        sortedTimes = Arrays.copyOf(this.startEndTimes, this.startEndTimes.length);
        Arrays.sort(sortedTimes);
    }

    /**
     * 获取下一个事件时间的索引
     *
     * @param presentationTimeUs 时间戳
     * @return 索引；返回-1则表示后面没有事件
     */
    @Override
    public int getNextEventTimeIndex(long presentationTimeUs) {
        int index = ArrayUtil.binarySearchCeil(sortedTimes, presentationTimeUs, false, false);
        // An index equal to the array length means no time lies ahead, which is reported as -1.
        return index < sortedTimes.length ? index : -1;
    }

    /**
     * 获取时间戳对应的cue
     *
     * @param presentationTimeUs 时间戳
     * @return 字幕
     */
    @Override
    public List<SubtitleCue> getCues(long presentationTimeUs) {
        List<SubtitleCue> activeCues = new ArrayList<>();
        List<CueEntry> defaultPositionCues = new ArrayList<>();

        for (int i = 0; i < entries.size(); i++) {
            // The interval is half-open: a cue is active at its start time but no longer at its
            // end time.
            if (startEndTimes[i * 2] <= presentationTimeUs
                    && presentationTimeUs < startEndTimes[i * 2 + 1]) {
                CueEntry entry = entries.get(i);
                SubtitleCue cue = entry.cue;
                // 未设置行位置（-Float.MAX_VALUE 表示未设置）
                if (cue.line == -3.4028235E38F) {
                    defaultPositionCues.add(entry);
                } else {
                    activeCues.add(cue);
                }
            }
        }

        // 按开始时间排序
        Collections.sort(defaultPositionCues, CueTimeline::compareByStart);
        for (int i = 0; i < defaultPositionCues.size(); i++) {
            CueEntry defaultPositionedCue = defaultPositionCues.get(i);
            // Cues without a line position are stacked by start order. The earliest gets line -1
            // and the next -2, all with line type 1. For example, cues starting at 2 and 0 get -2
            // and -1. The sort is stable, so equal starts keep entry order.
            activeCues.add(defaultPositionedCue.cue.toBuilder().setLine(-1 - i, 1).build());
        }

        return activeCues;
    }

    /**
     * 根据索引获取对应的时间
     *
     * @param i 索引
     * @return 时间
     */
    @Override
    public long getEventTime(int i) {
        // Valid indexes run from 0 to getEventTimeCount() - 1.
        Checks.checkArgument(i >= 0);
        Checks.checkArgument(i < sortedTimes.length);
        return sortedTimes[i];
    }

    /**
     * 获取字幕时间数量
     *
     * @return int
     */
    @Override
    public int getEventTimeCount() {
        return sortedTimes.length;
    }

    /**
     * Ordering by start time only, used to stack default-positioned cues in getCues.
     */
    public static int compareByStart(CueEntry left, CueEntry right) {
        return Long.compare(left.startTime, right.startTime);
    }
}

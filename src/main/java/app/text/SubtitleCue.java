package app.text;

/**
 * One subtitle cue's placement: line is its line position (-Float.MAX_VALUE when unset), lineType
 * how line is counted.
 */
public final class SubtitleCue {

    public final float line;
    public final int lineType;

    public SubtitleCue(float line, int lineType) {
        this.line = line;
        this.lineType = lineType;
    }

    public Builder toBuilder() {
        return new Builder(line, lineType);
    }

    public static final class Builder {
        private float line;
        private int lineType;

        Builder(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
        }

        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public SubtitleCue build() {
            return new SubtitleCue(line, lineType);
        }
    }
}

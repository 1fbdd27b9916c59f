package app.player;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGACallback for animations that are played once: nothing is done between loops.
 */
public interface SvgaPlayCallback extends SVGACallback {
    @Override
    default void onRepeat() {
    }
}

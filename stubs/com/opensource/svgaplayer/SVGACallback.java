/*
 * Stand-in for SVGAPlayer-Android's SVGACallback (not served by any registry here): what an
 * SVGAImageView reports while it plays. In order: onStep for each frame, onRepeat between loops,
 * then onFinished; onPause instead of the rest when playback is stopped early.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}

/*
 * Stand-in for SVGAPlayer-Android's SVGAImageView (not served by any registry here): an ImageView
 * that plays a parsed SVGAVideoEntity for its loops at the movie's frame rate on the main thread,
 * reporting onStep for each frame, onRepeat between loops and onFinished at the end (onPause when
 * stopped early). It renders no vectors: while it holds a movie it shows one plain frame, the
 * movie's first image, or a solid colour when the movie has none.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    /** 0 plays until stopped. */
    private int loops;
    private boolean clearsAfterDetached;
    private boolean animating;
    private int frame;
    private int loopsPlayed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::step;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        if (videoItem == null) {
            setImageDrawable(null);
        } else if (videoItem.frameImage != null) {
            setImageDrawable(new BitmapDrawable(getResources(), videoItem.frameImage));
        } else {
            setImageDrawable(new ColorDrawable(Color.argb(0x80, 0xFF, 0xC1, 0x07)));
        }
    }

    public void startAnimation() {
        if (videoItem == null) return;
        handler.removeCallbacks(nextFrame);
        if (getDrawable() == null) setVideoItem(videoItem);
        animating = true;
        frame = 0;
        loopsPlayed = 0;
        step();
    }

    private void step() {
        if (!animating) return;
        int frames = videoItem.frames;
        if (frame < frames) {
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
            frame++;
            handler.postDelayed(nextFrame, 1000L / videoItem.fps);
            return;
        }
        loopsPlayed++;
        if ((loops <= 0 || loopsPlayed < loops) && frames > 0) {
            frame = 0;
            if (callback != null) callback.onRepeat();
            step();
            return;
        }
        animating = false;
        if (callback != null) callback.onFinished();
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(nextFrame);
        boolean wasAnimating = animating;
        animating = false;
        if (clear) setImageDrawable(null);
        if (wasAnimating && callback != null) callback.onPause();
    }

    /** Drops the frame that shows. */
    public void clear() {
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}

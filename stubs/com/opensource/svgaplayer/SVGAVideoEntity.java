/*
 * Stand-in for SVGAPlayer-Android's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android, not served
 * by any registry here): a parsed SVGA movie. It keeps what playback needs (frame rate, frame
 * count, view box) and the movie's first image, which SVGAImageView shows as its plain frame;
 * sprites and shapes are not kept, as nothing renders vectors.
 */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

public class SVGAVideoEntity {
    final int fps;
    final int frames;
    final float width;
    final float height;
    /** The first image the movie holds, or null when it has none or it does not decode. */
    final Bitmap frameImage;

    SVGAVideoEntity(int fps, int frames, float width, float height, Bitmap frameImage) {
        this.fps = fps;
        this.frames = frames;
        this.width = width;
        this.height = height;
        this.frameImage = frameImage;
    }
}

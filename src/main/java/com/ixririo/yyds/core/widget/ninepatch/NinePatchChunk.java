/*
 * Decodes the stream at its own pixel size, then returns one of three results: a NinePatchDrawable
 * from a chunk the bitmap already carries, one built from the black marks of a raw border, or a
 * plain BitmapDrawable. For the raw case, blackRuns reads the four border lines and its runs
 * become the stretch divs and padding. serialize packs them into a chunk, and the border is
 * cropped off so the bitmap and the chunk share coordinates.
 */
package com.ixririo.yyds.core.widget.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a stretchable drawable from a downloaded nine-patch image. A compiled image carries its
 * chunk; a raw .9.png marks its stretch areas (top row, left column) and content padding (bottom
 * row, right column) with black pixels in a one-pixel border, which is read here and cut off.
 * Any other image becomes a plain bitmap drawable.
 */
public final class NinePatchChunk {
    /**
     * Written into every region's colour slot of the built chunk.
     */
    private static final int NO_COLOR = 0x00000001;

    private NinePatchChunk() {
    }

    public static Drawable createNinePatchDrawable(Context context, InputStream stream, int density, String srcName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = density;
        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        // Without scaling the one-pixel border stays exactly one pixel wide, so its marks can be
        // read pixel by pixel.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
        // Data that cannot be decoded gives null here, not an exception.
        if (bitmap == null) {
            return null;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        // Such an image already has its border removed, so bitmap and chunk are used as they are.
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), srcName);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The top row gives the horizontal stretch areas; an image 2 pixels wide or narrower has
        // no content and gets no divs.
        List<Integer> xDivs = width > 2 ? blackRuns(bitmap, true, 0, width) : new ArrayList<>();
        List<Integer> yDivs = height > 2 ? blackRuns(bitmap, false, 0, height) : new ArrayList<>();
        // Both the top row and the left column need a black mark for the image to be treated as a
        // nine-patch.
        if (xDivs.isEmpty() || yDivs.isEmpty()) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        // The bottom row and right column give the content padding; an unmarked line gives zero
        // padding on that axis.
        List<Integer> xPadding = blackRuns(bitmap, true, height - 1, width);
        List<Integer> yPadding = blackRuns(bitmap, false, width - 1, height);
        // For a 12-px-wide image (10 content px) with bottom marks on content x 2..7, xPadding is
        // [2, 8]: left padding 2, right 10 − 8 = 2.
        Rect padding = new Rect(
                xPadding.isEmpty() ? 0 : xPadding.get(0),
                yPadding.isEmpty() ? 0 : yPadding.get(0),
                xPadding.isEmpty() ? 0 : width - 2 - xPadding.get(xPadding.size() - 1),
                yPadding.isEmpty() ? 0 : height - 2 - yPadding.get(yPadding.size() - 1));
        // Removes the one-pixel border; blackRuns already gave the divs and padding in this
        // cropped area's coordinates.
        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, width - 2, height - 2);
        byte[] built = serialize(xDivs, yDivs, padding);
        return new NinePatchDrawable(context.getResources(), content, built, padding, srcName);
    }

    /** Start and end (exclusive) of each black run along the border line, in content coordinates. */
    private static List<Integer> blackRuns(Bitmap bitmap, boolean horizontal, int line, int length) {
        List<Integer> runs = new ArrayList<>();
        boolean inRun = false;
        // Skips the two corner pixels; i runs over 1..length−2, and i−1 is the content coordinate.
        for (int i = 1; i < length - 1; i++) {
            int pixel = horizontal ? bitmap.getPixel(i, line) : bitmap.getPixel(line, i);
            // Only fully opaque pure black counts; any other pixel, semi-transparent black
            // included, ends a run.
            boolean black = pixel == 0xFF000000;
            if (black != inRun) {
                // Each change of state records a boundary, so entries alternate start, end: marks
                // on content pixels 2..4 give [2, 5].
                runs.add(i - 1);
                inRun = black;
            }
        }
        if (inRun) {
            // A run that reaches the last content pixel is closed at the content length.
            runs.add(length - 2);
        }
        return runs;
    }

    private static byte[] serialize(List<Integer> xDivs, List<Integer> yDivs, Rect padding) {
        // One colour slot per region of the grid the divs cut: two x divs and two y divs make 3×3
        // = 9.
        int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
        // Four header bytes, seven ints (two zeros, four paddings, one zero), then the divs and
        // colour slots, in native byte order.
        ByteBuffer buffer = ByteBuffer.allocate(4 + 7 * 4 + (xDivs.size() + yDivs.size() + colors) * 4)
                .order(ByteOrder.nativeOrder());
        // Each count takes a single byte.
        buffer.put((byte) 1).put((byte) xDivs.size()).put((byte) yDivs.size()).put((byte) colors);
        buffer.putInt(0).putInt(0);
        // Padding goes in left, right, top, bottom order here, unlike Rect's left, top, right,
        // bottom.
        buffer.putInt(padding.left).putInt(padding.right).putInt(padding.top).putInt(padding.bottom);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        for (int i = 0; i < colors; i++) {
            buffer.putInt(NO_COLOR);
        }
        return buffer.array();
    }
}

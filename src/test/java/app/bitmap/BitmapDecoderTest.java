/*
 * Checks BitmapDecoder.decode using a fake decoder whose source is only a width and a height, so
 * the number and kind of decode passes can be recorded. With a requested size, decode first reads
 * the bounds and then decodes once with a sample size. With no requested size it skips the bounds
 * pass.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {

    /** Decodes a "width x height" source: a bounds pass fills the size, a real pass makes the bitmap. */
    static final class SizeDecoder extends BitmapDecoder<int[]> {
        /**
         * Holds one entry for each decodeBitmap call: true for a bounds-only pass, false for a
         * real decode.
         */
        final List<Boolean> boundsPasses = new ArrayList<>();

        @Override
        public Bitmap decodeBitmap(int[] size, BitmapFactory.Options options) {
            boundsPasses.add(options.inJustDecodeBounds);
            if (options.inJustDecodeBounds) {
                options.outWidth = size[0];
                options.outHeight = size[1];
                return null;
            }
            // An unset sample size of 0 counts as 1, so the bitmap stays at full size.
            int sample = Math.max(1, options.inSampleSize);
            return Bitmap.createBitmap(size[0] / sample, size[1] / sample, options.inPreferredConfig);
        }
    }

    @Test
    public void requestedSizeSamplesByAPowerOfTwoThatKeepsBothSidesLargeEnough() {
        SizeDecoder decoder = new SizeDecoder();
        Bitmap bitmap = decoder.decode(new int[] {4000, 3000}, 1000, 700);

        assertEquals(List.of(true, false), decoder.boundsPasses);
        // Fitting 4000x3000 to 1000x700 gives sample 4, which makes 1000x750 with both sides large
        // enough; sample 8 would give 500x375.
        assertEquals(1000, bitmap.getWidth());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
    }

    @Test
    public void noRequestedSizeDecodesOnceAtFullSize() {
        SizeDecoder decoder = new SizeDecoder();
        Bitmap bitmap = decoder.decode(new int[] {40, 30}, 0, 30);

        assertEquals(1, decoder.boundsPasses.size());
        assertFalse(decoder.boundsPasses.get(0));
        assertTrue(bitmap.getWidth() == 40 && bitmap.getHeight() == 30);
    }
}

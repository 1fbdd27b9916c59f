package app.bitmap;

import android.graphics.BitmapFactory;

public final class BitmapSizing {

    private BitmapSizing() {
    }

    public static final class InSampleSize {

        private InSampleSize() {
        }

        /**
         * The largest power of two that keeps both decoded sides at least as large as requested,
         * from the size that a bounds-only decode put into options.
         */
        public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            int halfWidth = options.outWidth / 2;
            int halfHeight = options.outHeight / 2;
            int inSampleSize = 1;
            while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
            return inSampleSize;
        }
    }
}

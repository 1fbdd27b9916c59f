/*
 * Decodes a source of type T into an RGB_565 bitmap, with subclasses making the BitmapFactory call
 * in decodeBitmap. decode calls it once, or twice when both target sizes are positive: bounds
 * first, then a subsampled decode.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BitmapDecoder<T> {
    @Nullable
    public abstract Bitmap decodeBitmap(T source, @NotNull BitmapFactory.Options options);

    @Nullable
    public final Bitmap decode(T source, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只有给出目标尺寸时才先读取边界再计算采样率
        boolean boundsOnly = false;
        if (reqWidth > 0 && reqHeight > 0) {
            boundsOnly = true;
        }
        options.inJustDecodeBounds = boundsOnly;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap decodeBitmap = decodeBitmap(source, options);
        // With a non-positive size, such as 0 by 100, the flag stays false, so this first result
        // is already the full decode.
        if (!options.inJustDecodeBounds) {
            return decodeBitmap;
        }
        // Uses the outWidth and outHeight left by the bounds pass, and the same options then drive
        // the real decode.
        options.inSampleSize = BitmapSizing.InSampleSize.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return decodeBitmap(source, options);
    }
}

/*
 * Glide transformation that redraws a bitmap with rounded corners of a fixed radius. transform
 * takes an ARGB_8888 bitmap of the source's size from the pool, or creates one, and paints the
 * source into a rounded rectangle through a clamped BitmapShader. It then wraps the result so
 * Glide can return that bitmap to the same pool.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;
    public int radius;

    public RoundedCornersTransformation(Context context, int radius) {
        // Uses Glide's shared bitmap pool for the given context.
        this(com.bumptech.glide.Glide.get(context).getBitmapPool(), radius);
    }

    public RoundedCornersTransformation(BitmapPool bitmapPool, int radius) {
        this.bitmapPool = bitmapPool;
        this.radius = radius;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the output always keeps the source's width and
        // height.
        Bitmap bitmap = resource.get();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap outputBitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (outputBitmap == null) {
            outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));

        RectF rectF = new RectF(0f, 0f, width, height);
        // radius is used as both the x and y corner radius, in source pixels. A radius of 20
        // rounds a 100-pixel-wide image visibly more than a 1000-pixel-wide one.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Wrapping with the same pool lets Glide recycle the output bitmap into it when the
        // resource is released.
        return BitmapResource.obtain(outputBitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}

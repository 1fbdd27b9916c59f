/*
 * Checks that RoundedCornersTransformation draws into a bitmap taken from the Glide pool and sized
 * like the source, not like the requested 100 by 100.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundedCornersTransformationTest {

    @Test
    public void outputIsAPooledBitmapOfTheSourceSizeNotTheTargetSize() {
        Context context = RuntimeEnvironment.getApplication();
        // The 1 << 20 byte pool easily holds a 40 by 20 ARGB_8888 bitmap of 40 * 20 * 4 = 3200
        // bytes.
        LruBitmapPool pool = new LruBitmapPool(1 << 20);
        Bitmap pooled = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Seeding the pool with a bitmap of the source's size and config lets assertSame show that
        // the output came from the pool.
        pool.put(pooled);
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        Resource<Bitmap> result = new RoundedCornersTransformation(pool, 8)
                .transform(context, BitmapResource.obtain(source, pool), 100, 100);

        assertSame(pooled, result.get());
        assertEquals(40, result.get().getWidth());
    }
}

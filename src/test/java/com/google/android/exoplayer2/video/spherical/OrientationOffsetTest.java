/*
 * Checks an orientation offset: the first rotation matrix passed in is rewritten to identity, and
 * later matrices come out relative to that first heading.
 */
package com.google.android.exoplayer2.video.spherical;

import static org.junit.Assert.assertArrayEquals;

import android.opengl.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientationOffsetTest {

    @Test
    public void firstHeadingBecomesTheFrontAndLaterReadingsKeepThatOffset() {
        a_2 listener = new a_2(null);
        float[] identity = new float[16];
        Matrix.setIdentityM(identity, 0);

        float[] first = new float[16];
        Matrix.setRotateM(first, 0, 30, 0, 1, 0);
        listener.c(first);
        // A 30 degree turn about the y axis becomes identity.
        assertArrayEquals(identity, first, 1e-5f);

        float[] later = new float[16];
        Matrix.setRotateM(later, 0, 50, 0, 1, 0);
        listener.c(later);
        float[] expected = new float[16];
        Matrix.setRotateM(expected, 0, 20, 0, 1, 0);
        // A later 50 degree turn comes out as 50 - 30 = 20 degrees; the 1e-5 tolerance absorbs
        // float rounding.
        assertArrayEquals(expected, later, 1e-5f);
    }
}

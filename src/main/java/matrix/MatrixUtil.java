package matrix;

import android.opengl.Matrix;

public final class MatrixUtil {

    private MatrixUtil() {
    }

    /**
     * Fills offset (a 4x4 column-major matrix) with the rotation about the vertical (y) axis that
     * undoes rotationMatrix's heading: rotationMatrix multiplied by offset faces the front again.
     */
    public static void computeOffset(float[] offset, float[] rotationMatrix) {
        Matrix.setIdentityM(offset, 0);
        // Column 2 is where the z axis points; its x and z parts give the heading.
        float x = rotationMatrix[8];
        float z = rotationMatrix[10];
        float length = (float) Math.sqrt(x * x + z * z);
        offset[0] = z / length;
        offset[2] = x / length;
        offset[8] = -x / length;
        offset[10] = z / length;
    }
}

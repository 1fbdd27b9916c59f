package com.google.android.exoplayer2.video.spherical;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

import androidx.annotation.BinderThread;

import matrix.MatrixUtil;

/**
 * Listens for orientation changes reported by {@link SensorManager}.
 */
public final class a_2 implements SensorEventListener {

  public final Display e;
  public final a_3[] f;

  /**
   * a holds the current rotation matrix and is reused on every event; b is scratch space
   * overwritten by a, c and d, so these steps must not run concurrently.
   */
  public final float[] a = new float[16];
  public final float[] b = new float[16];
  // Offset derived from the first sensor reading.
  public final float[] c = new float[16];
  public final float[] d = new float[3];
  public boolean g;

  public a_2(Display display, a_3... listeners) {
    this.e = display;
    this.f = listeners;
  }

  /**
   * Compute the roll (z-axis) value from the rotation matrix.
   *
   * @param rotationMatrix Current rotation matrix.
   * @return Roll value in range of [-pi, pi].
   */
  public final float a(float[] rotationMatrix) {
    // getOrientation fills d with azimuth, pitch and roll in that order, so index 2 is the roll.
    SensorManager.remapCoordinateSystem(
        rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z, b);
    SensorManager.getOrientation(b, d);
    return d[2];
  }

  public final void b(float[] rotationMatrix, float roll) {
    for (a_3 listener : f) {
      listener.a(rotationMatrix, roll);
    }
  }

  public final void c(float[] rotationMatrix) {
    // The offset is taken once, from the first matrix to reach this point, and every later reading
    // is multiplied by that same offset.
    if (!g) {
      MatrixUtil.computeOffset(c, rotationMatrix);
      g = true;
    }
    // multiplyMM must not write into an array it also reads, so the input is copied to b first.
    System.arraycopy(rotationMatrix, 0, b, 0, b.length);
    Matrix.multiplyMM(rotationMatrix, 0, b, 0, c, 0);
  }

  /**
   * ROTATION_0 leaves the matrix unchanged; any other unknown rotation throws.
   */
  public final void d(float[] rotationMatrix, int rotation) {
    int newX, newY;
    switch (rotation) {
      case Surface.ROTATION_0:
        return;
      case Surface.ROTATION_90:
        newX = SensorManager.AXIS_Y;
        newY = SensorManager.AXIS_MINUS_X;
        break;
      case Surface.ROTATION_180:
        newX = SensorManager.AXIS_MINUS_X;
        newY = SensorManager.AXIS_MINUS_Y;
        break;
      case Surface.ROTATION_270:
        newX = SensorManager.AXIS_MINUS_Y;
        newY = SensorManager.AXIS_X;
        break;
      default:
        throw new IllegalStateException();
    }
    // remapCoordinateSystem needs separate input and output arrays, hence the copy into b.
    System.arraycopy(rotationMatrix, 0, b, 0, b.length);
    SensorManager.remapCoordinateSystem(b, newX, newY, rotationMatrix);
  }

  @Override
  @BinderThread
  public void onSensorChanged(SensorEvent event) {
    // Order matters: the display remap comes first, and the roll is read before the 90 degree
    // rotation and the offset change the matrix.
    SensorManager.getRotationMatrixFromVector(a, event.values);
    d(a, e.getRotation());
    float roll = a(a);
    e(a);
    c(a);
    b(a, roll);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Empty.
  }

  /*
   Rotates the rotation matrix by 90 degrees around the x (pitch) axis, swapping the yaw and
   roll rotation axes.
  */
  public static void e(float[] rotationMatrix) {
    android.opengl.Matrix.rotateM(rotationMatrix, 0, 90, 1, 0, 0);
  }

  /** A listener for changes in orientation. */
  public interface a_3 {

    /**
     * Called when orientation changes.
     *
     * @param rotationMatrix A new rotation matrix that corresponds to the
     *                       new orientation.
     * @param roll           Roll value of the new orientation.
     */
    void a(float[] rotationMatrix, float roll);
  }

}

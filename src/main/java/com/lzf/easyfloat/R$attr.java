/*
 * Holds integer resource identifiers for the library's custom view attributes, one constant per
 * attribute; the private constructor blocks instantiation. R$styleable's arrays list these same
 * values, so each constant here equals an entry there.
 */
package com.lzf.easyfloat;

public final class R$attr {
  public static final int arcWidth = 0x7f040039;

  /**
   * For example, this value is entry 0 of R$styleable.TasksCompletedView.
   */
  public static final int circleColor = 0x7f0400be;

  public static final int closeShapeType = 0x7f0400dc;

  public static final int dotAngle = 0x7f040160;

  public static final int dotSize = 0x7f040161;

  public static final int durationTime = 0x7f040185;

  public static final int inRangeColor = 0x7f04021f;

  public static final int loadingColor = 0x7f0402b5;

  public static final int normalColor = 0x7f04031e;

  public static final int progressBgColor = 0x7f040354;

  public static final int progressColor = 0x7f040355;

  public static final int progressText = 0x7f040356;

  public static final int progressTextColor = 0x7f040357;

  public static final int progressTextSize = 0x7f040358;

  public static final int progressWidth = 0x7f040359;

  public static final int radius = 0x7f040361;

  public static final int zoomSize = 0x7f0404f5;

  private R$attr() {
  }
}

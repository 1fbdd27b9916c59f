/*
 * Groups attribute identifiers into per-view arrays and gives each attribute its position inside
 * its view's array, so code reading styled attributes can pick a value by index.
 */
package com.lzf.easyfloat;

public final class R$styleable {
  public static final int CircleLoadingView_arcWidth = 0;

  public static final int CircleLoadingView_dotAngle = 1;

  public static final int CircleLoadingView_dotSize = 2;

  public static final int CircleLoadingView_durationTime = 3;

  public static final int CircleLoadingView_loadingColor = 4;

  /**
   * Numbering restarts at 0 for each view, so equal numbers under different prefixes point into
   * different arrays.
   */
  public static final int DefaultCloseView_closeShapeType = 0;

  public static final int DefaultCloseView_inRangeColor = 1;

  public static final int DefaultCloseView_normalColor = 2;

  public static final int DefaultCloseView_zoomSize = 3;

  public static final int TasksCompletedView_circleColor = 0;

  public static final int TasksCompletedView_progressBgColor = 1;

  public static final int TasksCompletedView_progressColor = 2;

  public static final int TasksCompletedView_progressText = 3;

  public static final int TasksCompletedView_progressTextColor = 4;

  public static final int TasksCompletedView_progressTextSize = 5;

  public static final int TasksCompletedView_progressWidth = 6;

  public static final int TasksCompletedView_radius = 7;

  /**
   * Entry i holds the R$attr value named by the CircleLoadingView_ constant equal to i; index 2
   * (dotSize) holds R$attr.dotSize.
   */
  public static final int[] CircleLoadingView = new int[] {
    0x7f040039, 0x7f040160, 0x7f040161, 0x7f040185, 0x7f0402b5
  };

  public static final int[] DefaultCloseView = new int[] {
    0x7f0400dc, 0x7f04021f, 0x7f04031e, 0x7f0404f5
  };

  /**
   * Eight entries, so indices run 0 to 7; TasksCompletedView_radius = 7 selects the last entry,
   * equal to R$attr.radius.
   */
  public static final int[] TasksCompletedView = new int[] {
    0x7f0400be, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f040361
  };

  private R$styleable() {
  }
}

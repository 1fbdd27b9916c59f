/*
 * Stacks a RecyclerView above a PageIndicatorView in a vertical LinearLayout with its children
 * centred horizontally. The constructors build both children in code, and a PagerSnapHelper makes
 * the list come to rest on one item at a time.
 */
package com.ixririo.yyds.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixririo.yyds.core.widget.rv.PageIndicatorView

class HorizontalPagerView : LinearLayout {

  private lateinit var rvContent: RecyclerView
  private lateinit var indicatorView: PageIndicatorView
  private lateinit var snapHelper: PagerSnapHelper

  constructor(context: Context?) : this(context, null)

  /**
   * This forwards the colours to the indicator, which every constructor path creates.
   */
  fun setPageDotColor(selectColor: Int, unSelectColor: Int) {
    indicatorView.setSelectColor(selectColor)
    indicatorView.setUnSelectColor(unSelectColor)
  }

  constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    gravity = Gravity.CENTER_HORIZONTAL
    orientation = VERTICAL
    var mLp: LayoutParams
    // recycleview : center <- wrap
    rvContent = RecyclerView(context!!)
    mLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    addView(rvContent, mLp)
    // indicator: wrap
    indicatorView = PageIndicatorView(context)
    mLp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    addView(indicatorView, mLp)
    // Attaching the snap helper makes a fling or drag settle on a single item, which gives the
    // page-by-page behaviour.
    snapHelper = PagerSnapHelper()
    snapHelper.attachToRecyclerView(rvContent)
  }
}

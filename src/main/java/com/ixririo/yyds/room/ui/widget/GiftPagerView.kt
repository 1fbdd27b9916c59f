/*
 * Shows a horizontally paged grid of gifts with a row of dots under it and tracks which gift the
 * user picked. Gifts arrive through setDataList, or through loadData, which asks giftDataCallback
 * for the list of the current type. Each model is wrapped in a GiftAdapter.GiftItem before it goes
 * to the adapter. A click updates selectPosition and selectData, repaints the old and new cells
 * with payloads and notifies callback, while page changes move the indicator's selected dot.
 */
package com.ixririo.yyds.room.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.core.widget.rv.PageIndicatorView
import com.ixririo.yyds.resouce.R
import com.ixririo.yyds.room.adapter.GiftAdapter
import com.ixririo.yyds.room.dialog.GiftDialog
import com.ixririo.yyds.room.model.GiftModel

import density.DensityUtils

class GiftPagerView : LinearLayout {
    /**
     * 礼物类型
     */
    var type = 0
        set(value) {
            field = value
            adapter.mode = value
        }

    private lateinit var rvContent: RecyclerView

    private lateinit var adapter: GiftAdapter

    var callback: GiftDialog.OnGiftSelectListener? = null

    var giftDataCallback: GiftDialog.GiftPageProvider? = null

    /**
     * 当前选择的礼物
     */
    var selectData: GiftModel? = null

    /**
     * Adapter position of the picked gift, or -1 while none has been picked.
     */
    var selectPosition = -1

    private lateinit var indicatorView: PageIndicatorView

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        rvContent = RecyclerView(context!!)
        setPadding(DensityUtils.dp(7), 0, DensityUtils.dp(7), 0)

        val pagerHeight = DensityUtils.dp(180)
        addView(rvContent, LayoutParams(LayoutParams.MATCH_PARENT, pagerHeight))

        adapter = GiftAdapter(context)

        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GiftAdapter.GiftItem> {
            override fun onItemClick(data: GiftAdapter.GiftItem, position: Int) {
                // Only a different, earlier cell gets the "unselect" payload. Clicking the same
                // cell again just re-sends "select" and the callback.
                if (selectPosition != -1 && selectPosition != position) {
                    adapter.notifyItemChanged(selectPosition, "unselect")
                }
                selectPosition = position
                selectData = data.model
                adapter.notifyItemChanged(selectPosition, "select")
                callback?.onGiftSelected(data.model)
            }
        })

        rvContent.adapter = adapter

        // Each page holds 2 × 4 = 8 cells, the same 8 used for the indicator's page count.
        val glm = PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL)
        glm.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                // indicatorView is read only when this runs, and it is assigned further down in
                // this constructor.
                indicatorView.setSelectedPage(currentPagerIndex)
            }

            override fun onPagerCountChanged(pagerCount: Int) {
            }
        })

        rvContent.layoutManager = glm

        indicatorView = PageIndicatorView(context)
        val vh = DensityUtils.dp(6)
        val indicatorMargin = DensityUtils.dp(5)
        val indicatorLp = LayoutParams(LayoutParams.WRAP_CONTENT, vh)
        indicatorLp.topMargin = indicatorMargin
        indicatorView.selectColor = Color.parseColor("#FFFFFFFF")
        indicatorView.unSelectColor = resources.getColor(R.color.color_white_20)
        indicatorView.setDotSize(DensityUtils.dp(6))
        indicatorView.setMargins(DensityUtils.dp(10))
        addView(indicatorView, indicatorLp)
    }

    fun refresh() {
        loadData()
    }

    fun reload() {
        loadData()
    }

    fun loadData() {
        // Returns at once while the adapter holds any item, so refresh and reload never fetch
        // again after the first fill.
        if (adapter.itemCount > 0) return
        val list = giftDataCallback?.getGiftsByTab(type)
        if (list != null) {
            setDataList(list)
        }
    }

    fun setDataList(list: List<GiftModel>?) {
        // A null or empty list changes nothing, so the current items, selection and dots stay as
        // they are.
        if (list.isNullOrEmpty()) return

        val adapterList = mutableListOf<GiftAdapter.GiftItem>()
        list.forEachIndexed { index, giftModel ->
            val item = GiftAdapter.GiftItem()
            item.model = giftModel

            // Only type 0 preselects its first gift and reports it to callback. For any other type
            // every item starts unselected, and selectPosition and selectData keep their earlier
            // values.
            if (type == 0) {
                if (index == 0) {
                    item.selected = true
                    selectPosition = 0
                    selectData = giftModel
                    callback?.onGiftSelected(giftModel)
                } else {
                    item.selected = false
                }
            } else {
                item.selected = false
            }

            adapterList.add(item)
        }

        adapter.setItems(adapterList)

        // 刷新指示器
        val pageCount = if (list.size % 8 == 0) (list.size / 8) else (list.size / 8 + 1)
        indicatorView.setDotCount(pageCount)
        indicatorView.buildDots()
    }
}

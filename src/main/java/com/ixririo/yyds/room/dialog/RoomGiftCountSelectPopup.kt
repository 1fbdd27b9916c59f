/*
 * Shows a popup of preset gift quantities plus a row for choosing another quantity. The presets
 * come from buildCountItems and are rendered by the nested Adapter. Tapping a preset passes its
 * count to onCountSelected and closes the popup, while the bottom text row closes the popup and
 * then calls onOtherClick. Both callbacks are optional and can be set after construction, because
 * they are read only when a click happens.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import density.DensityUtils

class RoomGiftCountSelectPopup(context: Context?) : PopupWindow(context) {

    private val recyclerView: RecyclerView
    private val adapter: Adapter

    private var onOtherClick: (() -> Unit)? = null
    var onCountSelected: ((Int) -> Unit)? = null

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // context must be non-null even though the parameter is nullable, since the !! here throws
        // otherwise. Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        setBackgroundDrawable(context!!.getDrawable(R.drawable.rm_bg_gift_count_select))
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL

        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = Adapter(context)
        adapter.setItems(buildCountItems())
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GiftCountItem> {
            override fun onItemClick(data: GiftCountItem, position: Int) {
                // The count is reported before dismissing, so the listener runs while the popup is
                // still showing.
                onCountSelected?.invoke(data.count)

                this@RoomGiftCountSelectPopup.dismiss()
            }
        })
        recyclerView.adapter = adapter
        container.addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        val textView = TextView(context)
        textView.text = "其他数量"
        textView.textSize = 14f
        textView.setTextColor(Color.WHITE)
        textView.setPadding(0, DensityUtils.dp(10), 0, DensityUtils.dp(10))
        textView.setOnClickListener {
            // Dismisses first and then invokes onOtherClick, the reverse of the order used for
            // preset rows.
            this.dismiss()
            onOtherClick?.invoke()
        }
        textView.gravity = Gravity.CENTER
        container.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        contentView = container
    }

    fun setOnOtherClick(onOtherClick: (() -> Unit)?) {
        this.onOtherClick = onOtherClick
    }

    /**
     * Builds five fixed presets in descending count order (1314, 520, 66, 10, 1), each paired with
     * its display title. A fresh list is built for every popup instance.
     */
    private fun buildCountItems(): MutableList<GiftCountItem> {
        val items: MutableList<GiftCountItem> = mutableListOf()
        for (i in 1..5) {
            val item = GiftCountItem()
            when (i) {
                1 -> {
                    item.title = "一生一世"
                    item.count = 1314
                }
                2 -> {
                    item.title = "我爱你"
                    item.count = 520
                }
                3 -> {
                    item.title = "六六大顺"
                    item.count = 66
                }
                4 -> {
                    item.title = "十全十美"
                    item.count = 10
                }
                5 -> {
                    item.title = "一心一意"
                    item.count = 1
                }
            }
            items.add(item)
        }
        return items
    }

    class Adapter(context: Context) : BaseRecyclerViewAdapter<GiftCountItem>(context) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.rm_item_gift_select_count
        }

        /**
         * holder is nullable, and a null holder binds nothing.
         */
        override fun bindItem(holder: BaseViewHolder?, data: GiftCountItem, position: Int, viewType: Int) {
            holder?.setText(R.id.tv_num, data.count.toString())
            holder?.setText(R.id.tv_title, data.title)
        }
    }

    /**
     * count defaults to 0 and title to null, and every preset sets both.
     */
    class GiftCountItem {
        var count = 0
        var title: String? = null
    }
}

/*
 * Binds gift entries to grid cells, loading each icon and name plus a price line whose content
 * depends on `mode`, and shows selection through the cell background and the icon's scale. A full
 * bind goes through bindItem, which applies the item's current selection without animation. A
 * partial rebind with a "select" or "unselect" payload goes through bindPayload, which sets the
 * item's flag and replays the state with animation. Both paths end in updateItemState, so the
 * `selected` flag stored on each GiftItem is what the cell's look is drawn from.
 */
package com.ixririo.yyds.room.adapter

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.model.GiftModel
import app.svga.UiHelper

class GiftAdapter(context: Context) : BaseRecyclerViewAdapter<GiftAdapter.GiftItem>(context) {

    // 页面模式
    var mode = 0

    /**
     * Pairs a GiftModel with a selection flag kept only for display; model must be assigned before
     * the item is bound, since bindItem reads it directly.
     */
    class GiftItem {
        var selected = false
        lateinit var model: GiftModel
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rm_item_gift
    }

    override fun bindItem(holder: BaseViewHolder?, data: GiftItem, position: Int, viewType: Int) {
        if (holder == null) {
            return
        }
        val ivGiftIcon = holder.findView<ImageView>(R.id.iv_gift_icon)
        ImageLoader.createBuilder()
            .setUrl(data.model.giftIcon)
            .setTargetView(ivGiftIcon)
            .load()
        holder.setText(R.id.tv_gift_name, data.model.giftName)
        // No animation on a full bind, so a recycled cell takes on this item's background and
        // scale at once.
        updateItemState(holder, data)
        holder.setVisible(R.id.iv_gift_flag, View.VISIBLE)
        // 类型2显示价格与数量
        if (mode == 2) {
            holder.setText(R.id.tv_gift_price, UiHelper.formatNumber(data.model.giftPrice))
            holder.setText(R.id.rm_tv_count, "x${data.model.giftCount}")
            holder.setVisible(R.id.rm_tv_count, View.VISIBLE)
        } else {
            holder.setVisible(R.id.rm_tv_count, View.GONE)
            holder.setText(R.id.tv_gift_price, data.model.giftAmount.toString())
        }
    }

    override fun bindPayload(
        holder: BaseViewHolder?,
        data: GiftItem,
        position: Int,
        viewType: Int,
        payloads: List<Any>
    ) {
        // Only the first payload is read; any string other than the two below leaves the cell as
        // it is.
        when (payloads[0].toString()) {
            "select" -> {
                if (holder != null) {
                    data.selected = true
                    updateItemState(holder, data, true)
                }
            }
            "unselect" -> {
                if (holder != null) {
                    data.selected = false
                    updateItemState(holder, data, true)
                }
            }
        }
    }

    fun updateItemState(holder: BaseViewHolder, item: GiftItem, animate: Boolean = false) {
        val ivGiftIcon = holder.findView<ImageView>(R.id.iv_gift_icon)
        if (item.selected) {
            holder.itemView.setBackgroundResource(R.drawable.rm_bg_gift_item_select)

            // 设置选中态缩放
            ivGiftIcon?.run {
                if (animate) {
                    // Grows the icon from half size to 1.1x around its own centre, pivots being
                    // 0.5 relative to itself, over the 200 ms set below.
                    val scaleAnim = ScaleAnimation(
                        0.5f, 1.1f, 0.5f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {

                            }

                            // A view Animation does not change the view's scale properties, so
                            // they are set to 1.1 at the end to keep the enlarged size once it
                            // finishes.
                            override fun onAnimationEnd(animation: Animation?) {
                                ivGiftIcon.scaleX = 1.1f
                                ivGiftIcon.scaleY = 1.1f
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }
                    scaleAnim.duration = 200
                    ivGiftIcon.startAnimation(scaleAnim)
                } else {
                    ivGiftIcon.scaleX = 1.1f
                    ivGiftIcon.scaleY = 1.1f
                }
            }
        } else {
            // 选中态缩放复原
            holder.itemView.setBackgroundResource(0)
            ivGiftIcon?.run {
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }
    }
}

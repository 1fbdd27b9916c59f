/*
 * Lists room users who can receive a gift, each as an avatar with a "房主" label or a seat-number
 * label, and tracks which are chosen through the selected flag on each ReceiverItem. A tap toggles
 * that flag, redraws the cell and reports to the item click listener. setAllSelected and
 * selectOnly change flags across the list and then rebind every row. A tap on the current user's
 * own cell shows a toast and changes nothing, and select-all forces that cell to false.
 */
package com.ixririo.yyds.room.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.ixririo.yyds.core.datacentral.UserData
import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.RoomUserInfo
import de.hdodenhof.circleimageview.CircleImageView
import density.DensityUtils
import app.util.LogUtils
import app.util.ToastUtils

class GiftReceiverAdapter(context: Context) : BaseRecyclerViewAdapter<GiftReceiverAdapter.ReceiverItem>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rm_item_gift_receiver
    }

    class ReceiverItem {
        var selected = false
        var user: RoomUserInfo? = null
        /**
         * Seat number, shown as "<index>号" when the user is not the room owner.
         */
        var index = 0
    }

    /**
     * Draws only from the flag: selected shows the check mark, a 2 dp head border and the first
     * name background; otherwise the check is hidden, the border width is 0 and the second
     * background is used.
     */
    fun updateSelectionView(holder: BaseViewHolder, item: ReceiverItem) {
        val ivHead = holder.findView<CircleImageView>(R.id.iv_gift_receiver_head)
        if (item.selected) {
            // 选中
            holder.setVisible(R.id.iv_select, View.VISIBLE)
            ivHead?.borderWidth = DensityUtils.dp(2)
            ivHead?.borderColor = Color.parseColor("#FF7E3DFF")
            holder.setBackground(R.id.iv_gift_receiver_name, R.drawable.rm_bg_gift_receiver_name1)
        } else {
            // 未选中
            holder.setVisible(R.id.iv_select, View.GONE)
            ivHead?.borderWidth = 0
            holder.setBackground(R.id.iv_gift_receiver_name, R.drawable.rm_bg_gift_receiver_name2)
        }
    }

    fun setAllSelected(selected: Boolean) {
        val list = getItems()
        list.forEach {
            // Compares id strings; an item with a null user also takes `selected`, because null is
            // never equal to the current id.
            if (it.user?.id != UserData.getLazyInstance().getUserIdString()) {
                it.selected = selected
            } else {
                it.selected = false
            }
        }
        notifyItemRangeChanged(0, list.size)
    }

    fun selectOnly(position: Int) {
        // A position with no item returns before any flag changes.
        val target = getItem(position) ?: return
        val list = getItems()
        list.forEach {
            // Clears every other user's flag but leaves the target's own flag, and that of any
            // item with the same user id, untouched.
            if (it.user?.id != target.user?.id) {
                it.selected = false
            }
        }
        notifyItemRangeChanged(0, list.size)
    }

    override fun bindItem(holder: BaseViewHolder?, data: ReceiverItem, position: Int, viewType: Int) {
        if (holder == null) {
            return
        }
        // Items without a user get no click listener and no content, which keeps the !! reads
        // below from seeing null.
        if (data.user == null) {
            return
        }
        holder.itemView.setOnClickListener {
            if (data.user!!.id == UserData.getLazyInstance().getUserIdString()) {
                ToastUtils.show(context2, "无法选择自己")
                return@setOnClickListener
            }
            data.selected = !data.selected
            updateSelectionView(holder, data)
            // Called after the flag flips, so the listener sees the new state.
            getItemClickListener()?.onItemClick(data, position)
        }
        val ivHead = holder.findView<CircleImageView>(R.id.iv_gift_receiver_head)
        if (RoomManager.getInstance().isRoomOwner(data.user!!.id)) {
            holder.setText(R.id.iv_gift_receiver_name, String.format("房主"))
        } else {
            holder.setText(R.id.iv_gift_receiver_name, String.format("%d号", data.index))
        }

        LogUtils.debug("id=${data.user?.id} select=${data.selected}")
        ImageLoader.createBuilder()
            .setUrl(data.user!!.userIcon)
            .setTargetView(ivHead)
            .load()
        holder.setVisible(R.id.iv_select, if (data.selected) View.VISIBLE else View.GONE)
        updateSelectionView(holder, data)
    }
}

/*
 * Shows a bottom sheet of room functions in a four-column grid and reports the user's choice
 * through OnFuncItemClickListener. buildItems picks the entries from isHost, and applyWindowStyle
 * wires the grid, its divider and the Adapter, then fills it. A tap on a whole item dismisses the
 * sheet before reporting the item's type and status, except for type 2 and type 3. A tap on a
 * switch icon flips the item's status in place and reports it without dismissing. isHost and the
 * listener must be set before applyWindowStyle runs, because the list is built there.
 */
package com.ixririo.yyds.room.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.core.widget.rv.RecycleGridDivider
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.databinding.RmDialogMoreFuncBinding
import com.ixririo.yyds.room.manager.RoomManager
import density.DensityUtils

/**
 * 房间更多功能弹窗
 *
 * 根据 [isHost] 动态生成功能列表，
 * 用户点击后通过 [OnFuncItemClickListener] 分发事件。
 */
class MoreFuncDialog(context: Context) : BaseBottomSheetDialog(context) {

    // ==================== 数据类 ====================

    data class ItemData(
        val type: Int,
        val name: String,
        val icon: Int,
        val needSwitch: Boolean = false,
        var status: Int = 0
    ) {
        /**
         * These are the type codes passed to the listener, so callers branch on them; no constant
         * here uses the value 3.
         */
        companion object {
            // 功能 item type
            const val TYPE_SETTING = 0
            const val TYPE_PEOPLE_MGR = 1
            const val TYPE_GIFT_EFFECTS = 2
            const val TYPE_SHARE = 4
            const val TYPE_CLEAN_PUBLIC_SCREEN = 5
            const val TYPE_FEEDBACK = 6
            const val TYPE_CLEAN_VALUE = 7
            const val TYPE_VOLUME = 8
            const val TYPE_BOSS_SEAT = 9
        }
    }

    // ==================== 事件分发接口 ====================

    /**
     * 更多功能项点击回调
     *
     * @param dialog 当前弹窗
     */
    interface OnFuncItemClickListener {
        /**
         * For switch items, status is 0 (off) or 1 (on); every other item always reports its
         * default of 0.
         */
        fun onFuncItemClick(dialog: Dialog, type: Int, status: Int)
    }

    // ==================== 可配置属性 ====================

    var isHost = false
    /**
     * This listener is read at click time, so it can be replaced while the sheet is open.
     */
    var onFuncItemClickListener: OnFuncItemClickListener? = null

    // =============== ViewBinding / 布局 ===============

    private val binding = RmDialogMoreFuncBinding.inflate(layoutInflater)

    /**
     * There is no layout resource; the view comes from the binding returned by createContentView.
     */
    override fun getLayoutId(): Int = 0

    override fun createContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each cell shows an icon and a name, plus an on/off status icon only when the item has a
     * switch.
     */
    inner class Adapter(context: Context) :
        BaseRecyclerViewAdapter<ItemData>(context) {

        override fun getLayoutId(viewType: Int): Int = R.layout.rm_item_more_func

        override fun bindItem(
            holder: BaseRecyclerViewAdapter.BaseViewHolder?,
            data: ItemData,
            position: Int,
            viewType: Int
        ) {
            // If the holder is null, nothing is bound.
            if (holder == null) return

            holder.setImage(R.id.iv_item_icon, data.icon)
            holder.setText(R.id.tv_item_name, data.name)

            val ivStatus = holder.findView<ImageView>(R.id.iv_item_status)
            // INVISIBLE, unlike GONE, keeps the status icon's space, so cells with and without a
            // switch stay aligned.
            if (!data.needSwitch) {
                holder.setVisible(R.id.iv_item_status, View.INVISIBLE)
            } else {
                holder.setVisible(R.id.iv_item_status, View.VISIBLE)
                if (data.status == 0) {
                    ivStatus?.setImageResource(R.mipmap.rm_icon_close_status)
                } else {
                    ivStatus?.setImageResource(R.mipmap.rm_icon_open_status)
                }
            }

            // The status-icon listener is set on every cell, so the guard below is what limits
            // toggling to switch items.
            ivStatus?.setOnClickListener {
                if (!data.needSwitch) return@setOnClickListener

                // Flipping the item in place keeps the new state when the cell is rebound; for
                // example, status 0 becomes 1, the open icon is shown, and the listener receives
                // (type, 1).
                data.status = if (data.status == 1) 0 else 1
                if (data.status == 0) {
                    ivStatus.setImageResource(R.mipmap.rm_icon_close_status)
                } else {
                    ivStatus.setImageResource(R.mipmap.rm_icon_open_status)
                }

                onFuncItemClickListener?.onFuncItemClick(this@MoreFuncDialog, data.type, data.status)
            }
        }
    }

    // ==================== Window 样式 ====================

    override fun applyWindowStyle() {
        super.applyWindowStyle()

        val window = getWindow()
        // The window is stretched to fill the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // With four columns, the host's 8 items fill two rows, while the 5 non-host items give one
        // full row and one item on the next.
        binding.rvFunc.layoutManager = GridLayoutManager(getContext(), 4)

        // 29 dp of spacing goes to the grid divider, with a header and footer count of zero.
        val padding = DensityUtils.dp(29)
        val divider = RecycleGridDivider(padding, false)
        divider.setHeadFootCount(0, 0)
        binding.rvFunc.addItemDecoration(divider)

        val adapter: BaseRecyclerViewAdapter<ItemData> = Adapter(getContext())
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ItemData> {
            // A tap on a whole item is ignored for types 2 and 3, so those items change only
            // through their switch icon.
            override fun onItemClick(data: ItemData, position: Int) {
                // 礼物特效与类型 3 只通过开关切换，不响应整项点击
                if (data.type != ItemData.TYPE_GIFT_EFFECTS && data.type != 3) {
                    // The sheet is dismissed before the listener runs, so the listener always
                    // receives a dialog that is already closing.
                    dismiss()
                    onFuncItemClickListener?.onFuncItemClick(this@MoreFuncDialog, data.type, data.status)
                }
            }
        })

        binding.rvFunc.setAdapter(adapter)
        // The list is built at this point, so a later change to isHost does not change the items
        // already shown.
        adapter.setItems(buildItems())
    }

    // ==================== 私有方法 ====================

    private fun buildItems(): List<ItemData> {
        // The order in which items are added is the order they appear in the grid.
        val list: MutableList<ItemData> = ArrayList()
        var item: ItemData

        // Hosts get 8 entries, including people management, clearing charm values and the boss
        // seat switch; everyone else gets 5 entries.
        if (isHost) {
            item = ItemData(ItemData.TYPE_SETTING, "房间设置", R.mipmap.rm_icon_settings)
            list.add(item)
            item = ItemData(ItemData.TYPE_PEOPLE_MGR, "人员管理", R.mipmap.rm_icon_people_mgr)
            list.add(item)

            // 礼物特效：状态由 SeatManager 决定
            item = ItemData(ItemData.TYPE_GIFT_EFFECTS, "礼物特效", R.mipmap.rm_icon_gift_effects, true)
            // Switch status starts at 0 (off) and becomes 1 only when the seat-manager callback
            // reports that gift effects can be shown.
            RoomManager.getInstance().withSeatManager { seatManager ->
                item.status = if (seatManager.canShowGiftEffect) 1 else 0
            }
            list.add(item)

            item = ItemData(ItemData.TYPE_CLEAN_VALUE, "清除魅力值", R.mipmap.rm_icon_gift_value_clear)
            list.add(item)

            // 老板位：状态由 SeatManager 决定
            item = ItemData(ItemData.TYPE_BOSS_SEAT, "老板位", R.mipmap.rm_icon_boss_seat_small, true)
            RoomManager.getInstance().withSeatManager { seatManager ->
                item.status = if (seatManager.isCanShowBossSeat) 1 else 0
            }
            list.add(item)

            item = ItemData(ItemData.TYPE_CLEAN_PUBLIC_SCREEN, "清除公屏", R.mipmap.rm_icon_clean)
            list.add(item)
            item = ItemData(ItemData.TYPE_FEEDBACK, "问题反馈", R.mipmap.rm_icon_feedback)
            list.add(item)
            item = ItemData(ItemData.TYPE_VOLUME, "调音台", R.mipmap.rm_icon_volume)
            list.add(item)
        } else {
            // Only non-hosts get the share entry.
            item = ItemData(ItemData.TYPE_SHARE, "分享", R.mipmap.rm_icon_share)
            list.add(item)
            item = ItemData(ItemData.TYPE_CLEAN_PUBLIC_SCREEN, "清除公屏", R.mipmap.rm_icon_clean)
            list.add(item)
            item = ItemData(ItemData.TYPE_FEEDBACK, "问题反馈", R.mipmap.rm_icon_feedback)
            list.add(item)

            // 普通用户同样显示可切换的礼物特效开关 + 调音台
            item = ItemData(ItemData.TYPE_GIFT_EFFECTS, "礼物特效", R.mipmap.rm_icon_gift_effects, true)
            // The gift-effects switch is set up the same way as in the host branch.
            RoomManager.getInstance().withSeatManager { seatManager ->
                item.status = if (seatManager.canShowGiftEffect) 1 else 0
            }
            list.add(item)

            item = ItemData(ItemData.TYPE_VOLUME, "调音台", R.mipmap.rm_icon_volume)
            list.add(item)
        }

        // A fresh list is returned on every call.
        return list
    }
}

/*
 * Binds microphone seats. Each row switches between a content layout for occupied or inviting
 * seats and a stub layout with an icon for closed, boss and waiting seats. A second pass then
 * binds the user's name, avatar frame, gift value and wave animation, or clears them when the seat
 * has no user. areItemsTheSame defines identity by idx, and areContentsTheSame compares idx,
 * status and user id.
 */
package com.ixririo.yyds.room.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.room2.SeatManager
import app.svga.RoomSvgaPlayer
import com.opensource.svgaplayer.SVGAImageView
import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.Seat

class RoomMicSeatAdapter(context: Context) : BaseRecyclerViewAdapter<Seat>(
    context
) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rm_item_mic_seat
    }

    override fun bindItem(holder: BaseViewHolder?, `val`: Seat, position: Int, viewType: Int) {
        if (holder == null) return

        // Every lookup is nullable, and each later use goes through a safe call, so layouts
        // lacking a view skip that step.
        val layContent = holder.findView<ConstraintLayout?>(R.id.layout_item_content)
        val layStub = holder.findView<LinearLayout?>(R.id.ll_item_stub)
        val ivPlaceholder = holder.findView<ImageView?>(R.id.iv_placeholder)
        val tvIndex = holder.findView<TextView?>(R.id.tv_item_index)
        val tvBoss = holder.findView<TextView?>(R.id.tv_item_boss)
        val tvGift = holder.findView<TextView?>(R.id.iv_item_gift_value)
        val ivHomeTag = holder.findView<ImageView?>(R.id.iv_item_head)
        val ivHomeTitleTag = holder.findView<ImageView?>(R.id.iv_item_head_bg)
        // Example: the row at position 0 shows "1".
        if (tvIndex != null) {
            // tvIndex展示麦位的本地索引，而非麦位id
            tvIndex.setText((position + 1).toString())
        }
        //麦位不在等待
        if (`val`.status != Seat.SeatStatus.VACANT.status && (`val`.status != Seat.SeatStatus.BOSSPOS.status || RoomManager.getInstance()
                .isSeatsEmpty())
        ) {
            // This branch is reached when the seat is not vacant and is either not a boss seat or
            // RoomManager reports the seats empty. A boss seat while seats are not empty falls to
            // the waiting branch and shows the mic icon with its number.
            if (`val`.status == Seat.SeatStatus.CLOSED.status) {
                layContent?.setVisibility(View.GONE)
                layStub?.setVisibility(View.VISIBLE)
                ivPlaceholder?.setImageResource(R.mipmap.rm_icon_mic_close)
                tvIndex?.setVisibility(View.VISIBLE)
                tvBoss?.setVisibility(View.GONE)
            } else if (`val`.status == Seat.SeatStatus.INVITING.status) {
                // Inviting seats show the content layout with no index or boss label; user data is
                // bound below only if user is set.
                layContent?.setVisibility(View.VISIBLE)
                layStub?.setVisibility(View.GONE)
                tvIndex?.setVisibility(View.GONE)
                tvBoss?.setVisibility(View.GONE)
            } else if (`val`.status == Seat.SeatStatus.BOSSPOS.status) {
                layContent?.setVisibility(View.GONE)
                layStub?.setVisibility(View.VISIBLE)
                //老板位
                ivPlaceholder?.setImageResource(R.mipmap.rm_icon_boss)
                tvBoss?.setVisibility(View.VISIBLE)
                tvIndex?.setVisibility(View.GONE)
            } else {
                // Any other non-vacant status is treated as occupied and loads the user icon into
                // iv_item_head.
                tvBoss?.setVisibility(View.GONE)
                layContent?.setVisibility(View.VISIBLE)
                layStub?.setVisibility(View.GONE)
                val my = `val`.user
                if (my != null) {
                    ImageLoader.getInstance().displayImage(my.userIcon, ivHomeTag)
                }
                tvIndex?.setVisibility(View.GONE)
            }
        } else {
            //等待状态，显示麦位图标背景和编号
            layContent?.setVisibility(View.GONE)
            layStub?.setVisibility(View.VISIBLE)
            ivPlaceholder?.setImageResource(R.mipmap.rm_icon_mic)
            tvBoss?.setVisibility(View.GONE)
            tvIndex?.setVisibility(View.VISIBLE)
        }
        // Asserted non-null because the wave view is used in both branches below.
        val ivMicWave = holder.findView<SVGAImageView?>(R.id.iv_item_wave)!!
        // Name, frame, gift value and wave are bound when the seat has a user, and cleared otherwise.
        val `my` = `val`.user
        if (`my` != null) {
            holder.setText(R.id.tv_item_name, `my`.name)
            ImageLoader.createBuilder().setUrl(`my`.dressAvatar).setTargetView(ivHomeTitleTag).load()
            val giftView = holder.findView<View?>(R.id.ll_item_gift)
            // withSeatManager passes the SeatManager to the lambda. When hidden, the gift row is
            // INVISIBLE rather than GONE, so it keeps its space.
            RoomManager.getInstance()
                .withSeatManager { seatManager: SeatManager ->
                    this.setMicVisibility(
                        giftView, seatManager
                    )
                }
            tvGift?.text = `my`.giftValue.toString()
            val wavePath = `my`.dressWaves
            // Plays into ivMicWave, with the default_wave.svga asset name given alongside the
            // user's wave path.
            RoomSvgaPlayer.SvgaLoader()
                .setContext(getContext())
                .setAssetName("default_wave.svga")
                .startLoading(wavePath, ivMicWave)
        } else {
            holder.setText(R.id.tv_item_name, "")
            ivHomeTitleTag?.setImageDrawable(null)
            tvGift?.text = ""
            // Stopping with true clears the wave, so a reused row does not keep showing the
            // previous user's animation.
            ivMicWave.stopAnimation(true)
        }
    }

    private fun setMicVisibility(view: View?, seatManager: SeatManager) {
        view?.visibility =
            if (seatManager.isCanShowGiftValue()) View.VISIBLE else View.INVISIBLE
    }

    override fun areContentsTheSame(item1: Seat?, item2: Seat?): Boolean {
        if (item1 != null && item2 != null) {
            // Example: two seats with idx 3, the same status and user ids both "a" compare equal.
            // If only one has a user, they differ. Name, avatar and gift value are not compared.
            return (item1.idx == item2.idx && item1.status == item2.status
                    && ((item1.user == null && item2.user == null)
                    || (item1.user != null && item2.user != null
                    && TextUtils.equals(item1.user?.id, item2.user!!.id))))
        }
        return super.areItemsTheSame(item1, item2)
    }

    override fun areItemsTheSame(item1: Seat?, item2: Seat?): Boolean {
        if (item1 != null && item2 != null) {
            // Seats are matched by idx alone, so a seat keeps its row across status or user
            // changes.
            return item1.idx == item2.idx
        }
        return super.areItemsTheSame(item1, item2)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
    }
}

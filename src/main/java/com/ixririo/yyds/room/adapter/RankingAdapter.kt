/*
 * Renders one leaderboard row per RoomUserInfoExt: name, avatar, rank badge, level tag and a
 * score. Rank styling comes from the adapter position rather than from the data, so the list must
 * already be in rank order. The two showValue flags go straight into getRankingShowValue to choose
 * the value shown. Tapping the avatar posts the user id on the "viewUserInfo" bus channel.
 */
package com.ixririo.yyds.room.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.model.RoomUserInfoExt
import bus.MessageBus as EventBus
import app.svga.UiHelper

class RankingAdapter(context: Context) : BaseRecyclerViewAdapter<RoomUserInfoExt>(context) {

    /**
     * Both flags are read at bind time, so changing them needs a rebind to show.
     */
    var showValueFirst = true
    var showValueSecond = true

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rm_item_ranking
    }

    override fun bindItem(holder: BaseViewHolder?, data: RoomUserInfoExt, position: Int, viewType: Int) {
        if (holder == null) {
            return
        }
        holder.setText(R.id.tv_name, data.name)
        val ivHead = holder.findView<ImageView>(R.id.iv_head)
        Glide.with(context2).load(data.userIcon).into(ivHead!!)
        val ivRanking = holder.findView<ImageView>(R.id.iv_ranking)
        val tvRanking = holder.findView<TextView>(R.id.tv_ranking)
        val ivHeadBorder = holder.findView<ImageView>(R.id.iv_head_border)
        // Positions 0 to 2 get a medal image and matching head border; from position 3 the rank is
        // shown as text, e.g. position 3 shows "4", with one shared border.
        if (position < 3) {
            ivRanking?.visibility = View.VISIBLE
            tvRanking?.visibility = View.GONE
            when (position) {
                0 -> {
                    ivRanking?.setImageResource(R.mipmap.rm_icon_level1_new)
                    ivHeadBorder?.setImageResource(R.mipmap.rm_icon_ranking_border1)
                }
                1 -> {
                    ivRanking?.setImageResource(R.mipmap.rm_icon_level2_new)
                    ivHeadBorder?.setImageResource(R.mipmap.rm_icon_ranking_border2)
                }
                else -> {
                    ivRanking?.setImageResource(R.mipmap.rm_icon_level3_new)
                    ivHeadBorder?.setImageResource(R.mipmap.rm_icon_ranking_border3)
                }
            }
        } else {
            ivHeadBorder?.setImageResource(R.mipmap.rm_icon_ranking_border4)
            ivRanking?.visibility = View.GONE
            tvRanking?.visibility = View.VISIBLE
            tvRanking?.text = (position + 1).toString()
        }

        val tvLevel = holder.findView<TextView>(R.id.tv_level)
        val ivIconLevel = holder.findView<ImageView>(R.id.iv_icon_level)
        val llLevel = holder.findView<LinearLayout>(R.id.ll_level)
        val level = data.levelNew
        // levelNew drives the icon, the tag background and the "LV" text together, so all three
        // stay in step.
        var resIdIcon = UiHelper.getLevelIconId(context2, level)
        ivIconLevel!!.setImageResource(resIdIcon)
        val drawable = UiHelper.getLevelDrawable(level)
        llLevel!!.background = drawable
        tvLevel?.text = "LV$level"
        holder.setOnClick(R.id.iv_head) {
            // Sends only the user id; whatever observes this channel decides what happens next.
            EventBus.getInstance().with("viewUserInfo", String::class.java).postValue(data.id)
        }
        val tvValue = holder.findView<TextView>(R.id.tv_value)
        // The chosen value is shown through toString with no extra formatting.
        tvValue?.text = data.getRankingShowValue(showValueFirst, showValueSecond).toString()
    }
}

/*
 * Renders invitable audience members with name, avatar, a sex badge with age, and a status tag
 * shown when the user is occupied. The level views are filled in but their container is then
 * hidden, so no level appears in this list. Tapping the avatar posts the user id on the
 * "viewUserInfo" bus channel.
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
import com.ixririo.yyds.room.model.RoomUserInfo
import bus.MessageBus as EventBus
import app.svga.UiHelper
import app.util.TimeUtils

class RoomAudienceInviteListAdapter(context: Context) : BaseRecyclerViewAdapter<RoomUserInfo>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rm_item_audience_invite_list
    }

    override fun bindItem(holder: BaseViewHolder?, data: RoomUserInfo, position: Int, viewType: Int) {
        if (holder == null) {
            return
        }
        holder.setText(R.id.tv_name, data.name)
        val ivHead = holder.findView<ImageView>(R.id.iv_head)
        Glide.with(context2).load(data.userIcon).into(ivHead!!)
        /*
            性别-年龄-等级
         */
        val tvAge = holder.findView<TextView>(R.id.tv_age)
        val ivIconSex = holder.findView<ImageView>(R.id.iv_icon_sex)
        val llSex = holder.findView<LinearLayout>(R.id.ll_sex)
        // isMale picks the male icon and background; any other value gets the female pair.
        if (data.isMale) {
            ivIconSex!!.setImageResource(R.mipmap.icon_male)
            llSex!!.setBackgroundResource(R.drawable.rm_bg_sex)

        } else {
            ivIconSex!!.setImageResource(R.mipmap.icon_female)
            llSex!!.setBackgroundResource(R.drawable.rm_bg_sex_red)
        }
        // Birthday and server timestamps are both passed as strings; the result is joined to an
        // empty string so it can be set as text.
        tvAge!!.text = "" + TimeUtils.getAge("" + data.birthdayTimestamp, "" + data.serverTS)

        val tvLevel = holder.findView<TextView>(R.id.tv_level)
        val ivIconLevel = holder.findView<ImageView>(R.id.iv_icon_level)
        val llLevel = holder.findView<LinearLayout>(R.id.ll_level)
        val level = data.level
        var resIdIcon = UiHelper.getLevelIconId(context2, level)
        ivIconLevel!!.setImageResource(resIdIcon)
        val drawable = UiHelper.getLevelDrawable(level)
        llLevel!!.background = drawable
        // Hidden after being filled, so the level tag never shows in this list even though its
        // content is bound.
        llLevel.visibility=View.GONE
        tvLevel?.text = "LV$level"

        val statusTV = holder.findView<View>(R.id.tv_status)
        // Shown only when status equals the OCCUPIED status code, hidden for every other value.
        statusTV?.visibility = if (data.status == RoomUserInfo.Status.OCCUPIED.status) View.VISIBLE else View.GONE
        holder.setOnClick(R.id.iv_head) {
            EventBus.getInstance().with("viewUserInfo", String::class.java).postValue(data.id)
        }
    }
}

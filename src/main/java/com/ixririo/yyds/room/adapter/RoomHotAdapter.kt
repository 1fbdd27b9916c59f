/*
 * Shows hot rooms as cards: each row loads the room's cover URL through ImageLoader's builder,
 * with radius 30, a placeholder and transform type 2, then writes the room name and hot value as
 * text.
 */
package com.ixririo.yyds.room.adapter

import android.content.Context
import android.widget.ImageView
import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.model.RoomInfo

class RoomHotAdapter(context: Context) : BaseRecyclerViewAdapter<RoomInfo>(
    context
) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rm_item_hot_room
    }

    override fun bindItem(holder: BaseViewHolder?, `val`: RoomInfo, position: Int, viewType: Int) {
        if (holder == null) return

        val imageHolder = ImageLoader.createBuilder()
            .setTargetView(holder.findView<ImageView?>(R.id.iv_hot_room_cover))
        imageHolder.setUrl(`val`.roomTitleUrl)
            .setRadius(30)
            .setPlaceholderId(R.mipmap.rm_placeholder)
            .setTransformType(2)
            .load()
        holder.setText(R.id.tv_hot_room_name, `val`.roomName)
        // The hot value is shown through toString, with no number formatting.
        holder.setText(R.id.tv_hot_room_value, `val`.getHotValue().toString())
    }
}

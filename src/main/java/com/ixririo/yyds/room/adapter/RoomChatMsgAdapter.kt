/*
 * Binds room chat entries to list rows, picking one of seven layouts from each item's type and
 * filling only the views that layout holds. Taps on user names post the user id on the
 * "viewUserInfo" bus channel, and a tips row forwards taps to viewDetailListener. Plain chat rows
 * load their bubble background asynchronously through Glide into DressBubbleTarget, which checks
 * the row's tag (set during binding) before applying the nine-patch drawable. bindPayload lets a
 * send-status change redraw just the fail icon without a full rebind.
 */
package com.ixririo.yyds.room.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bus.MessageBus as EventBus
import density.DensityUtils
import app.svga.MentionHighlighter
import app.svga.UiHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixririo.yyds.core.keyboard.EmojiManager
import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.core.widget.ninepatch.NinePatchChunk
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.ChatMsgData
import java.io.File
import java.io.FileInputStream

class RoomChatMsgAdapter(context: Context) : BaseRecyclerViewAdapter<ChatMsgData>(
    context
) {
    /**
     * Created once per adapter and reused for every gift count label, so the asset font is not
     * reloaded on each bind.
     */
    private val typeface: Typeface

    init {
        typeface = Typeface.createFromAsset(context.assets, "YouSheBiaoTiHei.ttf")
    }

    /**
     * Maps item type to layout: 0 statement, 2 enter, 3 single gift, 4 multi gift, 5 exit, 6 tips;
     * any other type, including 1, uses the chat message layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        if (viewType == 0) {
            return R.layout.rm_item_chat_room_statement
        } else if (viewType == 3) {
            return R.layout.rm_item_chat_gift_msg
        } else if (viewType == 4) {
            return R.layout.rm_item_chat_gift_multi_msg
        } else if (viewType == 2) {
            return R.layout.rm_item_chat_enter
        } else if (viewType == 5) {
            return R.layout.rm_item_chat_exit
        } else if (viewType == 6) {
            return R.layout.rm_item_chat_tips
        }
        return R.layout.rm_item_chat_msg
    }

    /**
     * Invoked with no arguments when the detail view of a tips row (type 6) is tapped; while null
     * the tap does nothing.
     */
    var viewDetailListener: (() -> Unit)? = null

    override fun bindItem(
        holder: BaseViewHolder?,
        `val`: ChatMsgData,
        position: Int,
        viewType: Int
    ) {
        // Type 0 rows have a fixed layout, so nothing is bound, not even the noble icon.
        if (viewType == 0) {
            //房间声明无需绑定数据
        } else {
            if (holder == null) return

            //贵族图标
            val nobleIcon = holder.findView<ImageView>(R.id.iv_item_chat_noble_icon)
            if (nobleIcon != null) {
                val privilegeDrawableId = UiHelper.getNobleIconRes(`val`.privilegeId)
                // A resource id of 0 from getNobleIconRes is treated as no icon. Both branches set
                // visibility because a reused row may still show an icon from an earlier item.
                if (privilegeDrawableId == 0) {
                    nobleIcon.visibility = View.GONE
                } else {
                    nobleIcon.setImageResource(privilegeDrawableId)
                    nobleIcon.visibility = View.VISIBLE
                }
            }

            if (viewType == 2) {
                holder.setText(R.id.tv_item_chat_enter_name, `val`.name)
                // The room name is read from RoomManager at bind time, not from the item.
                holder.setText(R.id.tv_item_chat_enter_room, RoomManager.getInstance().roomName)
                holder.setOnClick(R.id.tv_item_chat_enter_name) { v: View ->
                    this.onEnterNameClick(
                        `val`,
                        v
                    )
                }
            } else if (viewType == 5) {
                holder.setText(R.id.tv_item_chat_enter_name, `val`.name)
            } else if (viewType == 6) {
                holder.setText(R.id.tv_item_tips, `val`.msg)
                holder.setOnClick(R.id.tv_view_detail) {

                    viewDetailListener?.invoke()
                }
            } else if (viewType == 3) {
                val countTextView = holder.findView<TextView>(R.id.tv_item_gift_count)
                if (countTextView != null) {
                    countTextView.setTypeface(typeface)
                    // Example: giftCount 3 shows "X3".
                    countTextView.setText(String.format("X%d", `val`.giftCount))
                }
                holder.setText(R.id.tv_item_gift_send_name, `val`.sender)
                holder.setOnClick(R.id.tv_item_gift_send_name) { v: View ->
                    this.onGiftSenderClick(
                        `val`,
                        v
                    )
                }
                holder.setText(R.id.tv_item_gift_receiver_name, `val`.receiver)
                holder.setText(R.id.tv_item_gift_name, `val`.gift)
                val iconView = holder.findView<ImageView>(R.id.tv_item_gift_icon)
                ImageLoader.getInstance().displayImageOnce(`val`.giftIcon, iconView)
            } else if (viewType == 4) {
                val countTextView = holder.findView<TextView?>(R.id.tv_item_gift_count)
                if (countTextView != null) {
                    countTextView.setTypeface(typeface)
                    countTextView.setText(String.format("X%d", `val`.giftCount))
                }
                holder.setText(R.id.tv_item_gift_send_name, `val`.sender)
                holder.setOnClick(R.id.tv_item_gift_send_name) { v: View ->
                    this.onMultiGiftSenderClick(
                        `val`,
                        v
                    )
                }
                holder.setText(R.id.tv_item_gift_receiver_name, `val`.receiver)
                holder.setText(R.id.tv_item_gift_name, `val`.gift)
                // Example: receiverCount 5 shows "给5人".
                holder.setText(
                    R.id.tv_item_gift_receiver_count,
                    String.format("给%d人", `val`.receiverCount)
                )
                val iconView = holder.findView<ImageView?>(R.id.tv_item_gift_icon)
                ImageLoader.getInstance().displayImageOnce(`val`.giftIcon, iconView)
            } else if (viewType == 1) {
                // The bubble URL is stored as the row's tag before the async load starts;
                // DressBubbleTarget compares against it, so a recycled row does not take another
                // item's bubble.
                holder.itemView.setTag(`val`.dressBubble)
                holder.setText(R.id.tv_item_chat_name, `val`.name + ":")
                holder.setOnClick(R.id.tv_item_chat_name) { v: View ->
                    this.onChatNameClick(
                        `val`,
                        v
                    )
                }


                // Emoji tags are replaced first, and mentions are then highlighted on the
                // emoji-expanded text.
                val msg = EmojiManager.replaceEmojiTags(getContext(), `val`.msg)
                val highlightedText = MentionHighlighter.highlightMentions(msg)

                val chatText = holder.findView<TextView?>(R.id.tv_item_chat_msg)
                if (chatText != null) {
                    chatText.setText(highlightedText)
                    //发送失败
                    if (`val`.sendStatus == 1) {
                        chatText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.rm_icon_send_fail,
                            0
                        )
                    } else {
                        // Cleared explicitly because a reused row may still carry the fail icon
                        // from an earlier item.
                        chatText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }

                // The owner check runs inside the owner-or-manager branch, so an owner gets the
                // host icon and any other manager gets the manager icon.
                if (RoomManager.getInstance().isRoomOwnerOrManager(`val`.userId)) {
                    holder.setVisible(R.id.iv_item_chat_flag, View.VISIBLE)
                    if (RoomManager.getInstance().isRoomOwner(`val`.userId)) {
                        holder.setImage(
                            R.id.iv_item_chat_flag,
                            R.mipmap.rm_icon_home_host
                        )
                    } else {
                        holder.setImage(
                            R.id.iv_item_chat_flag,
                            R.mipmap.rm_icon_home_manager
                        )
                    }
                } else {
                    holder.setVisible(R.id.iv_item_chat_flag, View.GONE)
                }

                //气泡背景
                val layContent = holder.findView<LinearLayout?>(R.id.ll_content)!!
                // A null or empty bubble clears the background at once; otherwise the background
                // is only changed when Glide delivers the file to DressBubbleTarget.
                if (TextUtils.isEmpty(`val`.dressBubble)) {
                    layContent.setBackground(null)
                } else {
                    //气泡是9.png
                    Glide.with(getContext()).asFile()
                        .load(`val`.dressBubble)
                        .into<CustomTarget<File?>?>(
                            DressBubbleTarget(
                                layContent,
                                holder,
                                `val`
                            )
                        )
                }

                // Padding is set here and again in DressBubbleTarget, because assigning a
                // background drawable that has its own padding replaces the view's padding.
                layContent.setPadding(
                    DensityUtils.dip2px(8), DensityUtils.dip2px(7), DensityUtils.dip2px(8),
                    DensityUtils.dip2px(7)
                )
            }
        }
    }

    override fun bindPayload(
        holder: BaseViewHolder?,
        `val`: ChatMsgData,
        position: Int,
        viewType: Int,
        payloads: List<Any>
    ) {
        super.bindPayload(holder, `val`, position, viewType, payloads)
        // Only the first payload is read. When it is the send-status marker, the fail icon is
        // added if sendStatus is 1, and the rest of the row is left as bound.
        if (payloads[0] is String && (payloads[0] as String?)
                .equals("payloads_notify_send_status")
        ) {
            if (holder != null) {
                val chatText = holder.findView<TextView?>(R.id.tv_item_chat_msg)
                if (chatText != null && `val`.sendStatus == 1) {
                    chatText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.rm_icon_send_fail,
                        0
                    )
                }
            }
        }
    }

    /**
     * The item's type field drives both getLayoutId and the branches in bindItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type
    }

    /**
     * 点击发送消息的用户，查看用户卡片
     */
    private fun onChatNameClick(data: ChatMsgData, view: View) {
        openUserInfo(data.userId)
    }

    /**
     * 点击赠送礼物的用户，查看用户卡片
     */
    private fun onGiftSenderClick(data: ChatMsgData, view: View) {
        openUserInfo(data.userId)
    }

    /**
     * 点击赠送礼物的用户，查看用户卡片
     */
    private fun onMultiGiftSenderClick(data: ChatMsgData, view: View) {
        openUserInfo(data.userId)
    }

    /**
     * 点击进门消息的用户，查看用户卡片
     */
    private fun onEnterNameClick(data: ChatMsgData, view: View) {
        openUserInfo(data.userId)
    }

    /**
     * Posts the id, which may be null, on the "viewUserInfo" channel; all four name-click handlers
     * route here.
     */
    fun openUserInfo(userId: String?) {
        EventBus.get().with(
            "viewUserInfo",
            String::class.java
        ).postValue(userId)
    }

    /**
     * Glide target that keeps the row's layout, holder and the item it was started for, so the
     * result can be checked against the row's current tag.
     */
    private class DressBubbleTarget(
        private val layout: LinearLayout,
        private val holder: BaseViewHolder,
        private val data: ChatMsgData
    ) : CustomTarget<File?>() {
        override fun onResourceReady(resource: File, transition: Transition<in File?>?) {
            try {
                // The file is decoded as a nine-patch from a stream that use closes once the
                // drawable is created.
                val drawable = FileInputStream(resource).use { stream ->
                    NinePatchChunk.createNinePatchDrawable(layout.context, stream, 480, null)
                }

                //因为是异步加载，可能当前的item已经不是当前气泡数据了
                val tag = this.holder.itemView.tag as String?
                if (TextUtils.equals(tag, this.data.dressBubble)) {
                    layout.setBackground(drawable)
                }
                layout.setPadding(
                    DensityUtils.dip2px(8), DensityUtils.dip2px(7), DensityUtils.dip2px(8),
                    DensityUtils.dip2px(7)
                )
                // The drawable is cached under the bubble URL even when the tag check failed and
                // the row now shows another item.
                RoomManager.getInstance().cacheDrawable(this.data.dressBubble, drawable)
            } catch (e: Exception) {
                // Any failure to read or decode the file is printed, and the row keeps its current
                // background.
                e.printStackTrace()
            }
        }

        /**
         * Left empty, so clearing the request does not touch the row's background.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    companion object
}

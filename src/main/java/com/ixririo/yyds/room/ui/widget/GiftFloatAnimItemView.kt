/*
 * Shows one gift banner: sender avatar and name, receiver name or receiver count, gift icon, and
 * gift count. Each show or count refresh queues a hide message on a main-looper handler 3000 ms
 * ahead. When that message arrives, the view becomes GONE and callback runs, which lets an owner
 * advance to the next banner. refreshGiftCount cancels the pending hide before queuing a new one,
 * so repeated gifts keep the banner visible.
 */
package com.ixririo.yyds.room.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.model.RoomFloatAnimModel
import app.util.LogUtils

class GiftFloatAnimItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Marks the delayed hide message so it can be recognised and cancelled.
     */
    private val hideMessageId = 0x1114

    private val hideDelayMillis: Long = 3000

    /**
     * Runs on the main looper, so the visibility change and callback happen on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg -> handleHideMessage(msg) }

    private var senderAvatarView: ImageView
    private var senderNameView: TextView
    private var receiverNameView: TextView
    private var giftIconView: ImageView
    private var giftNumView: TextView
    private var data: RoomFloatAnimModel? = null
    /**
     * Runs after each timed hide.
     */
    var callback: (() -> Unit)? = null
    /**
     * Receiver count of the most recent data given to setData or refreshGiftCount.
     */
    var mNum = 0

    init {
        inflate(context, R.layout.rm_layout_room_gift_float_anmi, this)
        senderAvatarView = findViewById(R.id.iv_tips_send_avatar)
        senderNameView = findViewById(R.id.tv_tips_send_name)
        receiverNameView = findViewById(R.id.tv_tips_receiver_name)
        giftIconView = findViewById(R.id.iv_tips_gift_icon)
        giftNumView = findViewById(R.id.tv_tips_gift_num)
        // The gift count is drawn with a font loaded from the app's assets.
        val typeface: Typeface = Typeface.createFromAsset(context!!.assets, "YouSheBiaoTiHei.ttf")
        giftNumView.typeface = typeface
    }

    private fun handleHideMessage(msg: Message): Boolean {
        if (msg.what == hideMessageId) {
            visibility = GONE
            callback?.invoke()
        }
        return false
    }

    fun refreshGiftCount(data: RoomFloatAnimModel) {
        visibility = VISIBLE
        // Cancelling first restarts the timer, so a refresh at 2.5 s keeps the banner until 5.5 s.
        handler.removeMessages(hideMessageId)
        giftNumView.text = data.giftCount.toString()
        mNum = data.receiverNum
        LogUtils.debug("processNext refresh num=" + mNum)
        handler.sendEmptyMessageDelayed(hideMessageId, hideDelayMillis)
    }

    /**
     * Fills every field from the model and schedules the hide 3000 ms later.
     */
    fun setData(data: RoomFloatAnimModel) {
        LogUtils.debug("processNext setData num=" + data.receiverNum)
        visibility = VISIBLE
        ImageLoader.createBuilder()
                .setUrl(data.giftUrl)
                .setTargetView(giftIconView)
                .setPlaceholderId(R.mipmap.rm_bg_entry_effect)
                .setListener(ImageLoadCallback())
                .load()
        ImageLoader.createBuilder()
                .setUrl(data.senderAvatar)
                .setTargetView(senderAvatarView)
                .setPlaceholderId(R.mipmap.rm_avatar_placeholder)
                .load()

        senderNameView.text = data.senderName
        mNum = data.receiverNum
        // More than one receiver shows a count of users instead of the receiver's name.
        if (mNum > 1) {
            // For example, receiverNum 3 shows "3个用户".
            receiverNameView.text = mNum.toString() + "个用户"
        } else {
            receiverNameView.text = data.receiverName
        }
        giftNumView.text = data.giftCount.toString()
        this.data = data
        handler.sendEmptyMessageDelayed(hideMessageId, hideDelayMillis)
    }

    /**
     * Passed to the gift icon load. Both methods are empty, so the load result does not change the
     * view.
     */
    class ImageLoadCallback : ImageLoader.ImageLoadListenerAdapter() {
        override fun onResourceReady(url: String?) {
        }

        override fun onLoadFailed(url: String?) {
        }

    }
}

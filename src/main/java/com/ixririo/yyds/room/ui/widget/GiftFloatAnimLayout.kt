/*
 * Queues gift events and plays them one at a time through a single banner view. Each event is
 * keyed by user, receiver, and gift URL. While a banner shows, queued events with the same key
 * only update its count, and others wait. When the banner hides, its callback clears the key and
 * processing resumes. Events marked isSender are put at the front of the queue.
 */
package com.ixririo.yyds.room.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixririo.yyds.room.model.RoomFloatAnimModel
import java.util.concurrent.LinkedBlockingDeque
import density.DensityUtils
import app.util.LogUtils
import app.util.ScreenUtils

class GiftFloatAnimLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private
    val pollMessageId = 0x1113
    private
    val hideMessageId = 0x1114

    private var pendingQueue = LinkedBlockingDeque<RoomFloatAnimModel>()

    private val handler = Handler(Looper.getMainLooper()) { msg -> handlePollMessage(msg) }

    private var itemView: GiftFloatAnimItemView

    init {
        // Banner size is screen width minus 80dp by 70dp.
        val width = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(80)
        val height = DensityUtils.dp2px(70)
        this.orientation = VERTICAL
        itemView = GiftFloatAnimItemView(context)
        itemView.visibility = GONE
        itemView.callback = {
            setCurrentKey(null)
            onItemFinished()
        }
        addView(itemView, LayoutParams(width, height))
    }

    private fun handlePollMessage(msg: Message): Boolean {
        if (msg.what == pollMessageId) {
            val data = pendingQueue.poll()
            if (data != null) {
                processNext()
            }
        }
        return false
    }

    private var currentKey: String? = null

    fun processNext() {

        LogUtils.debug("processNext")
        val data = pendingQueue.peek()
        if (data == null)
            return
        // Events with the same user, receiver, and gift produce the same key and are merged into
        // the showing banner.
        val s = data.userId + data.receiverId + data.giftUrl
        LogUtils.debug("processNext info=" + s)
        // Entries with an empty key are dropped, and the next one is tried.
        if (TextUtils.isEmpty(s)) {
            pendingQueue.remove(data)
            processNext()
            return
        }
        // While an item is showing, a queued entry only updates the count if it has the current
        // key. Any other entry waits until the item has finished.
        if (itemView.visibility == VISIBLE) {
            if (TextUtils.equals(currentKey, s)) {
                itemView.refreshGiftCount(data)
            } else return
            // After a merge, processing stops here, so later matching entries wait for the next
            // enqueue or the banner's hide.
            pendingQueue.remove(data)
        } else {
            currentKey = s
            itemView.setData(data)
            pendingQueue.remove(data)
            // Recursing right after showing lets queued entries with the same key merge into the
            // new banner at once.
            processNext()
        }
    }


    fun enqueue(data: RoomFloatAnimModel) {
        // The sender's own gifts go to the head of the queue and are shown before others.
        if (data.isSender) {
            pendingQueue.addFirst(data)
        } else {
            pendingQueue.add(data)
        }


        // 启动队列处理
        processNext()
    }


    private fun onItemFinished() {
        processNext()
    }

    private fun setCurrentKey(key: String?) {
        this.currentKey = key
    }

}

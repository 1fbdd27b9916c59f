/*
 * Runs the gift combo, where repeated taps after a first gift add more of it in one extra request.
 * setGift fixes the gift, the recipients and the cost per tap. showCombo slides a badge in, and
 * tapCombo raises the counter, bounces the badge and restarts a 3-second timer on a main-looper
 * Handler. The timer either sends the extra quantity through sendCombo or only hides the badge.
 * All state lives in one shared instance, so setGift must run before each combo to reset the count
 * and the balance check.
 */
package com.ixririo.yyds.room.help

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import app.net.ApiCallback
import app.room.RoomApi
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.model.GiftModel
import com.ixririo.yyds.room.model.RoomUserInfo

//提供礼物连击的业务逻辑，包括倒计时控制、连击效果显示、计算赠送数量等功能，通过 instance 获取共享实例。
class RoomGiftComboHelper {
    var roomId: String? = null
    var giftModel: GiftModel? = null
        private set
    private var giftIds: List<Long>? = null
    var userInfoList: List<RoomUserInfo>? = null
    /**
     * Compared with multiples of totalAmount to decide whether another tap is affordable. Lowered
     * by comboValue after a successful send.
     */
    var balance //余额
            = 0
    var unitCount = 0
        private set
    private var totalAmount //单次批量赠送的总额
            = 0
    /**
     * Starts at 1 because the first gift counts as one; setGift resets it.
     */
    private var comboCount = 1 //连击初始值
    /**
     * Cost of the taps after the first, which is what a successful send deducts.
     */
    private var comboValue //连击值
            = 0
    /**
     * Whether the next tap can still be paid for from balance.
     */
    private var hasBalance = false
    private var skipCombo = false
    var resultCallback //结果回调
            : ((Boolean) -> Unit)? = null
    //视图绑定
    private var comboView: ViewGroup? = null //整个连击容器
    private var comboBgView: View? = null    //动画 - 连击背景
    private var comboCountView: TextView? = null  //动画 - 连击次数文本
    private var comboInfoView: View? = null   //动画 - 连击文字信息容器
    private var comboAnimator: AnimatorSet? = null
    //连击逻辑
    private val sendWhat = 1
    private val hideWhat = 2
    /**
     * Both timers post to the main looper, so sendCombo and hideCombo touch views on the UI
     * thread.
     */
    private val handler = Handler(
        Looper.getMainLooper(),
        Handler.Callback { msg ->
            val what = msg.what
            if (what == sendWhat)
                sendCombo()
            else if (what == hideWhat)
                hideCombo()
            false
        })
    private val delayMillis = 3 * 1000L
    /**
     * Passing null disables showCombo and tapCombo, but keeps child views found earlier.
     */
    fun bindComboViews(comboView: ViewGroup?) {
        this.comboView = comboView
        if (comboView != null) {
            comboBgView = comboView.findViewById(R.id.iv_combo_bg)
            comboCountView = comboView.findViewById(R.id.tv_gift_combo_count)
            comboInfoView = comboView.findViewById(R.id.layout_combo_text_info)
        }
    }

    fun setGift(
        giftModel: GiftModel?,
        ids: List<Long>,
        unitCount: Int,
        skipCombo: Boolean
    ) {
        this.giftModel = giftModel
        this.giftIds = ids
        this.unitCount = unitCount
        this.skipCombo = skipCombo
        comboCount = 1
        // With skipCombo set or a null gift, totalAmount and hasBalance keep their previous
        // values.
        if (!skipCombo && giftModel != null)
        {
            // For example, giftAmount 10, unitCount 2 and 3 recipients give 60; a balance of 200
            // makes hasBalance true.
            totalAmount = (giftModel!!.giftAmount * unitCount * ids.size).toInt()
            hasBalance = balance >= totalAmount
        }
    }

    fun showCombo() {
        if (comboView != null)
        {
            comboCountView?.text = 1.toString()
            // Slides the badge in from one of its own widths to the right over 300 ms.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
                                              )
            animation.duration = 300
            comboView!!.visibility = View.VISIBLE
            comboView!!.startAnimation(animation)
            // If no tap arrives within 3 seconds, the badge is only hidden and nothing is sent.
            handler.sendEmptyMessageDelayed(hideWhat, delayMillis)
        }
    }

    /**
     * The callback receives the current count and whether this tap was accepted.
     */
    fun tapCombo(callback: (Int, Boolean) -> Unit) {
        if (comboView == null) {
            return
        }
        if (skipCombo)
            return
        // An unaffordable tap reports false without raising the count or touching the pending
        // timers.
        if (!hasBalance)
        {
            callback(comboCount, false)
            return
        }
        // Clearing both pending messages restarts the 3-second window from this tap.
        handler.removeMessages(sendWhat)
        handler.removeMessages(hideWhat)
        comboCount = comboCount + 1

        //scale
        resetScale()
        val comboView = comboBgView!!
        val textView = comboInfoView!!
        val sx1 = ObjectAnimator.ofFloat(comboView, "scaleX", 1.0f, 0.8f, 1.0f)
        val sy1 = ObjectAnimator.ofFloat(comboView, "scaleY", 1.0f, 0.8f, 1.0f)
        val sx2 = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.2f, 1.0f)
        val sy2 = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.2f, 1.0f)
        comboAnimator = AnimatorSet()
        comboAnimator!!.playTogether(sx1, sy1, sx2, sy2)
        comboAnimator!!.duration = 100
        comboAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The count text changes only when the bounce ends or is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                comboCountView?.text = comboCount.toString()
            }

            override fun onAnimationCancel(animation: Animator) {
                comboCountView?.text = comboCount.toString()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        comboAnimator!!.start()
        // For example, comboCount 3 and totalAmount 60 give 120.
        comboValue = (comboCount - 1) * totalAmount
        // This tap was affordable (hasBalance). Checks whether one more step is, for example
        // 4 × 60 = 240 against the balance.
        hasBalance = balance >= comboCount * totalAmount
        callback(comboCount, true)
        // When the next tap is unaffordable, sending happens at once instead of after the delay.
        if (hasBalance) handler.sendEmptyMessageDelayed(sendWhat, delayMillis) else sendCombo()
    }

    /**
     * Slides the badge out to the right. When the slide ends, the badge is hidden and its text
     * reset to 1, but comboCount is left for sendCombo.
     */
    fun hideCombo() {
        val view = comboView
        if (view != null) {
            val animation: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
                                                         )
            animation.duration = 300
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                    comboCountView?.text = 1.toString()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            view.startAnimation(animation)
        }
    }

    /**
     * Hides the badge first. A missing room id, gift or recipient list reports false without a
     * request.
     */
    private fun sendCombo() {
        hideCombo()
        val roomId = roomId
        val giftModel = giftModel
        val giftIds = giftIds
        if (TextUtils.isEmpty(roomId) || giftModel == null || giftIds == null) {
            if (resultCallback != null) resultCallback?.invoke(false)
            return
        }
        RoomApi.giveGift(
            roomId!!,  //房间id
            giftModel.giftId,  //礼物id
            giftIds,
            unitCount * (comboCount - 1),  //礼物数量
            skipCombo,  //是否跳过连击
            object : ApiCallback<Boolean>() {
            override fun onSuccess(data: Boolean) {
                onGiveSucceeded(data)
            }

            override fun onError(code: Int, msg: String?) {
                if (resultCallback != null) resultCallback?.invoke(false)
            }

            private fun onGiveSucceeded(result: Boolean) {
                // The local balance drops only when the server returns true.
                if (result) balance = balance - comboValue
                if (resultCallback != null) resultCallback?.invoke(result)
            }
        }
                        ) //回调
    }

    /**
     * Counts the first gift as well: unitCount 2 times comboCount 4 gives 8.
     */
    fun getComboAmount(): Int {
        return unitCount * comboCount
    }

    private fun resetScale() {
        if (comboAnimator != null)
        {
            comboAnimator!!.cancel()
        }
        comboBgView?.scaleX = 1f
        comboBgView?.scaleY = 1f
        comboInfoView?.scaleX = 1f
        comboInfoView?.scaleY = 1f
    }

    fun acceptList(list: List<String>) {}

    companion object {
        /**
         * Created once on first access; the synchronized lazy gives every caller the same
         * instance.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RoomGiftComboHelper() }

        val instance: RoomGiftComboHelper
            get() = instanceLazy.value
    }
}

/*
 * Shows a banner for each user entering a chat room, one at a time, and hands gift animations on
 * to a gift layout. onUserEnter waits 500 ms and then queues the user; enqueueUser starts a chain
 * of main-looper messages only when none is running, and each step polls one entry and fills the
 * banner from that user's extended data. The pending queue and the banner's visibility together
 * are the shared state that marks a chain as busy. bindViews must run before users enter, because
 * the enter delay is posted on the banner view and nothing is queued while that view is null.
 */
package room.enteranim

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.room2.RoomMemberManager
import app.svga.RoomSvgaPlayer
import app.svga.UiHelper
import app.util.LogUtils
import app.util.ScreenUtils

import com.ixririo.yyds.core.utils.ImageLoader
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.RoomFloatAnimModel
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity
import com.ixririo.yyds.room.ui.widget.GiftFloatAnimLayout
import com.ixririo.yyds.room.ui.widget.RoomAnimView

import density.DensityUtils

import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue

class EnterEffectManager(activity: ChatRoomActivity) {

	private val showMessageWhat = 0x1111

	private val hideMessageWhat = 0x1112

	private val delayMillis: Long = 3000

	/**
	 * Filled only by enqueueUser and drained only by show messages, so each entry gets a single
	 * display slot.
	 */
	private val pendingQueue: LinkedBlockingQueue<RoomFloatAnimModel> = LinkedBlockingQueue<RoomFloatAnimModel>()

	private var rootView: View? = null
	private var animView: RoomAnimView? = null
	private var avatarView: ImageView? = null
	private var levelIconView: ImageView? = null
	private var nameView: TextView? = null
	private var levelView: TextView? = null
	private var levelBackground: View? = null
	private var giftLayout: GiftFloatAnimLayout? = null
	/**
	 * Held weakly so this manager does not keep the activity alive; get() can return null by the
	 * time a mount animation plays.
	 */
	private val activityRef = WeakReference(activity)
	/**
	 * Bound to the main looper so that queue polling and every view change happen on the UI
	 * thread.
	 */
	private val handler = Handler(Looper.getMainLooper()) { msg ->
		dispatchMessage(msg)
	}

	/**
	 * Each show message displays one queued entry for 3000 ms, then chains the next show or, once
	 * the queue is empty, a hide (which shows an entry queued meanwhile instead). Returning false
	 * lets the Handler's own handleMessage still run.
	 */
	private fun dispatchMessage(msg: Message): Boolean {
		when (msg.what) {
			showMessageWhat -> {
				pendingQueue.poll()?.let {
					handler.removeMessages(hideMessageWhat)
					showEnterEffect(it)

					if (pendingQueue.isEmpty()) {
						handler.sendEmptyMessageDelayed(hideMessageWhat, delayMillis)
					} else {
						handler.sendEmptyMessageDelayed(showMessageWhat, delayMillis)
					}
				}
			}
			hideMessageWhat -> {
				if (pendingQueue.isEmpty()) rootView?.visibility = View.GONE else handler.sendEmptyMessage(showMessageWhat)
			}
		}
		return false
	}

	/**
	 * Sizes the banner to the screen width minus 95 dp and a height of 70 dp; for a 1080 px screen
	 * where 95 dp is 285 px, the width becomes 795 px.
	 */
	private fun layoutEnterView() {
		val rootView = rootView!!
		val layoutParams = rootView.layoutParams
		layoutParams.width = ScreenUtils.getScreenWidth(rootView.context) - DensityUtils.dp2px(95)
		layoutParams.height = DensityUtils.dp2px(70)
		rootView.layoutParams = layoutParams
	}

	fun bindViews(layoutEnterView: View?) {
		layoutEnterView ?: return
		rootView = layoutEnterView
		avatarView = layoutEnterView.findViewById(R.id.iv_enter_effects_avatar)
		levelIconView = layoutEnterView.findViewById(R.id.iv_enter_effects_icon_level)
		levelView = layoutEnterView.findViewById(R.id.tv_enter_effects_level)
		nameView = layoutEnterView.findViewById(R.id.tv_enter_effects_name)
		levelBackground = layoutEnterView.findViewById(R.id.ll_enter_effects_level)

		// Posted so that the sizing runs once the view is attached, when its layoutParams can be
		// read.
		rootView?.post { layoutEnterView() }
	}

	fun setGiftLayout(giftLayout: GiftFloatAnimLayout) {
		this.giftLayout = giftLayout
	}

	/**
	 * receiverId is split on commas with no trimming, and ids with no known user are skipped. Only
	 * the first model is queued, carrying the receiver count: for "a,b,c" where b is unknown, the
	 * model for a is queued with receiverNum 2.
	 */
	fun enqueueGiftAnim(senderId: String?, receiverId: String?, giftImage: String?, giftName: String?, giftCount: Int, isAll: Boolean, isEntryAnim: Boolean) {
		if (TextUtils.isEmpty(receiverId)) {
			return
		}

		val anims = mutableListOf<RoomFloatAnimModel>()
		val userIds = receiverId!!.split(",")
		RoomManager.getInstance().userManager?.let {userManager ->
			val sendUser = userManager.getUser(senderId) ?: return
			for (id in userIds) {
				val receiver = userManager.getUser(id)
				if (receiver != null) {
					anims.add(RoomFloatAnimModel(sendUser.id,
						sendUser.name,
						sendUser.userIcon,
						receiver.name,
						receiver.id,
						0,
						giftName,
						giftImage,
						giftCount,
						isAll,
						isEntryAnim))
				}
			}
		}

		if (anims.isEmpty()) {
			return
		}

		val elem = anims[0].apply {
			receiverNum = anims.size
		}
		giftLayout?.enqueue(elem)
	}

	fun onUserEnter(userId: String?) {
		LogUtils.debug("user enter userId=$userId")
		// A null banner view makes this call a no-op, so the user is never queued.
		rootView?.postDelayed({
			enqueueUser(userId)
		}, 500)
	}

	private fun enqueueUser(userId: String?) {
		pendingQueue.add(RoomFloatAnimModel(userId))

		// A pending show message or a banner showing means a chain is already running, and that
		// chain will poll this entry once the banner has had its time.
		if (handler.hasMessages(showMessageWhat) || rootView?.visibility == View.VISIBLE) {
			return
		}

		handler.sendEmptyMessage(showMessageWhat)
	}

	private fun showEnterEffect(anim: RoomFloatAnimModel) {
		LogUtils.debug("show user enter userId=${anim.userId}")
		RoomManager.getInstance().withUserManager {
			showUserEnter(anim, it)
		}
	}

	/**
	 * The banner is hidden first, so an unknown user, missing extended data or roomInvisibleState
	 * 1 leaves it hidden. The chain still spends the full 3000 ms on that entry.
	 */
	private fun showUserEnter(anim: RoomFloatAnimModel, it: RoomMemberManager) {
		val userId = anim.userId!!
		val user = it.getUser(userId)
		LogUtils.debug("show user enter user=$user")
		rootView?.visibility = View.GONE
		user ?: return
		val fullInfo = user.extendedData
		LogUtils.debug("fullInfo=$fullInfo")
		fullInfo ?: return
		if (fullInfo.roomInvisibleState == 1) {
			return
		}
		rootView?.visibility = View.VISIBLE
		// The entry dress is loaded as the banner's own image, with a placeholder; the listener's
		// callbacks do nothing.
		ImageLoader.createBuilder()
			.setUrl(fullInfo.dressEntry)
			.setTargetView(rootView)
			.setDownsampleStrategy(ImageLoader.DownsampleStrategy.FITCENTER)
			.setPlaceholderId(R.mipmap.rm_bg_entry_effect)
			.setListener(EnterImageCallback())
			.load()

		ImageLoader.createBuilder().setUrl(fullInfo.avatar)
			.setTargetView(avatarView)
			.load()

		// Requires that bindViews found the avatar view.
		val context = avatarView!!.context
		val iconId = UiHelper.getLevelIconId(context, fullInfo.level)
		levelIconView?.setImageResource(iconId)

		val levelDrawable = UiHelper.getLevelDrawable(fullInfo.level)
		levelBackground?.setBackgroundDrawable(levelDrawable)

		levelView?.text = fullInfo.level.toString()
		nameView?.text = user.name

		// The mount animation plays only after setAnimView has supplied a view.
		animView?.let { view ->
			RoomSvgaPlayer(activityRef.get()).playRoomSvga(view, fullInfo.dressMount, null)
		}
	}

	fun setAnimView(animView: RoomAnimView?) {
		// A null argument is ignored, so the view set earlier stays in use.
		animView ?: return
		this.animView = animView
	}

	class EnterImageCallback : ImageLoader.ImageLoadListenerAdapter() {
		override fun onLoadFailed(dataSource: String?) {
		}

		override fun onResourceReady(dataSource: String?) {
		}

	}
}

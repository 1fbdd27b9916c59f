/*
 * Keeps a single floating room window over the current activity and ties it to the chat kick-out
 * and RTC volume events of the current room. show builds a RoomFloatView, configures and shows it
 * through FloatController, then registers one kick-out handler and one volume handler. Volume
 * events are reduced to seat indices and end in setSpeaking on the view. The close button, RTC
 * disconnect, lost connection and kick-out all go through processDismiss(true), which also logs
 * out of the room. dismiss removes the window and handlers but keeps the session.
 */
package com.ixririo.yyds.room.ui.widget

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import bus.MessageBus as EventDispatcher
import app.floating.FloatController
import app.rtc.RtcEventHandler
import app.rtc.RtcManager
import app.room2.RoomSeatSync
import app.room2.SeatManager
import com.alibaba.android.arouter.launcher.ARouter as PageRouter
import app.statusbar.StatusBarUtils as StatusBarHelper
import app.util.LogUtils as AppLogger
import app.util.ScreenUtils as ScreenHelper
import app.util.ToastUtils as ToastHelper
import app.zim.ZimEventHandler
import app.zim.ZimManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.ixririo.yyds.core.Env
import com.ixririo.yyds.core.RouterHelper
import com.ixririo.yyds.core.service.IRoomComponentService
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.Seat

/**
 * The constructor is private, so the lazily created instance in the companion is the only one, and
 * all callers share its handler fields and drag state.
 */
class RoomFloatHelper private constructor() {
    private var kickOutCallback: ZimEventHandler? = null
    private var volumeCallback: RtcEventHandler? = null
    /**
     * Written only by captureLocation on a double click. offsetY is measured from below the status
     * bar.
     */
    private var offsetX = 0
    private var offsetY = 0
    private val tag = "ROOM_FLOAT"
    /**
     * Reset to false by show and set to true after the close button has torn the window down.
     */
    private var closedByUser = false
    /**
     * Cleared on ACTION_DOWN and set by the touch-up listener. An ACTION_UP seen while it is still
     * false counts as a tap that opens the room page.
     */
    private var dragged = false
    fun show(activity: Activity) {
        closedByUser = false
        showFloatView(activity)
    }

    /**
     * Passes false, so the window and handlers go away but the room is not logged out and the
     * stream stays up.
     */
    fun dismiss() {
        AppLogger.debug("dismiss")
        this.processDismiss(false)
    }

    /**
     * Removing the handlers before nulling the fields matters: without the removal, the old
     * handlers would stay registered and keep closing or updating a window that no longer exists.
     */
    private fun processDismiss(logout: Boolean) {
        AppLogger.debug("processDismiss stopRoomStream=$logout")
        val manager = FloatController
        if (manager.isShowing(tag)) {
            manager.dismiss(tag, true)
        }
        // The callback fields are cleared after removal, so a later registerCallbacks builds new
        // instances with the current room id and view.
        ZimManager.getInstance().callbackHub.removeCallback(this.kickOutCallback)
        RtcManager.getInstance().listener.removeHandler(this.volumeCallback)
        this.kickOutCallback = null
        this.volumeCallback = null
        if (logout) {
            // Only the logout path ends the room session; the gc request follows that teardown.
            RoomManager.getInstance().logoutRoom(null)
            System.gc()
        }
    }

    /**
     * Converts the view's window position to coordinates below the status bar. For example, a view
     * at window y 300 with a 60 px status bar gives offsetY 240. A null view leaves both offsets
     * unchanged.
     */
    private fun captureLocation(activity: Activity, target: View?) {
        if (target != null) {
            val loc = IntArray(2)
            target.getLocationInWindow(loc)
            this.offsetX = loc[0]
            this.offsetY = loc[1] - StatusBarHelper.getStatusBarHeight(activity)
        }
    }

    private fun showFloatView(activity: Activity) {
        val manager = FloatController
        // A second show while the window is up only marks the room ready again, so no duplicate
        // window or duplicate handler registration is created.
        if (manager.isShowing(tag)) {
            RoomManager.getInstance().setRoomReady(true)
            return
        }

        val floatView = RoomFloatView(activity)
        // The window is torn down with logout before closedByUser is set.
        floatView.setCloseListener {
            processDismiss(true)
            closedByUser = true
        }

        val config: FloatController.Builder = manager.create(activity)
            .setLayout(floatView) { }
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setDragEnable(true)
            .setTag(tag)
            .setSidePattern(SidePattern.RESULT_RIGHT)
        // Half the screen height, for example 960 on a 1920 px screen, so the window starts
        // vertically centred.
        val originY = ScreenHelper.getScreenHeight(activity) / 2

        // Gravity 5 is the value of Gravity.RIGHT, which matches the RESULT_RIGHT side pattern, so
        // the window starts at the right edge.
        config.setGravity(5, offsetY = originY).setListeners {
            setOnDoubleClick {
                captureLocation(activity, floatView)
            }
            setOnClick {
                AppLogger.debug("roomFloatView show")
            }
            setOnResult { b: Boolean, s: String?, view: View? ->
                AppLogger.debug("roomFloatView createResult b=$b")
            }
            setOnTouchDown { v: View, event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> dragged = false
                    MotionEvent.ACTION_UP -> {
                        // A release that isInsideClose places on the close button is left to the
                        // close listener, so closing does not also open the room page.
                        if (!dragged && !floatView.isInsideClose(event.x, event.y)) {
                            subscribeRoomPage()
                        }
                    }
                }
            }
            setOnTouchUp { view: View, motionEvent: MotionEvent ->
                dragged = true
            }
        }.show()

        // Handlers are registered only after the window is shown, and they receive this view so
        // volume updates reach it.
        registerCallbacks(floatView)
    }

    fun tryClose() {
        AppLogger.debug("tryClose")
        processDismiss(true)
    }

    /**
     * Handlers are created once per show cycle with the room id read here. addCallback and
     * addHandler run on every call, but processDismiss nulls the fields, so the next show starts
     * fresh. The cover is set only when room info is present.
     */
    private fun registerCallbacks(floatView: RoomFloatView) {
        RoomManager.getInstance().setRoomReady(true)
        val currentRoomId = RoomManager.getInstance().getCurrentRoomId()
        if (kickOutCallback == null) {
            kickOutCallback = KickOutCallback(currentRoomId, this)
        }
        ZimManager.getInstance().callbackHub.addCallback(this.kickOutCallback)
        if (volumeCallback == null) {
            volumeCallback = VolumeCallback(currentRoomId, this, floatView)
        }
        RtcManager.getInstance().listener.addHandler(this.volumeCallback)
        RoomManager.getInstance().withRoomState{
            val roomInfo = it.roomInfo
            roomInfo?.let { info ->
                floatView.setCover(info.roomTitleUrl)
            }
        }
    }

    /**
     * Only key 0 is consulted. {0: 3.5f} lights the view, while {0: 1f} or a missing key turns it
     * off, because the check is strictly above 1.
     */
    private fun highlightSpeakers(volumeMap: HashMap<Int, Float>, floatView: RoomFloatView) {
        val volume = volumeMap[0]
        floatView.setSpeaking(volume != null && volume > 1f)
    }


    /**
     * Resolves the room component service through the router path and joins the room with the
     * current token. This runs only when withRoomState supplies a state.
     */
    private fun subscribeRoomPage() {
        RoomManager.getInstance().withRoomState { roomState ->
            val iRoomComponentService = PageRouter.getInstance().build(RouterHelper.getRoomServicePath()).navigation() as IRoomComponentService
            iRoomComponentService.joinRoom(roomState.roomToken, null)
        }
    }

    /**
     * Bridges RTC volume and connection events to the helper for one room id, holding the view
     * that highlightSpeakers updates.
     */
    class VolumeCallback(roomId: String, private val helper: RoomFloatHelper, private val floatView: RoomFloatView) : RtcEventHandler(roomId, 1000) {
        override fun onUserVolumeUpdate(userVolumeMap: HashMap<String, Float>) {
            super.onUserVolumeUpdate(userVolumeMap)
            RoomManager.getInstance().withGiftManager  {
                onRoomUsersUpdated(userVolumeMap, helper, floatView, it)
            }
        }

        /**
         * Seat-indexed volumes go straight to highlightSpeakers; a null map is ignored.
         */
        override fun onSeatVolumeUpdate(volumeMap: HashMap<Int, Float>?) {
            super.onSeatVolumeUpdate(volumeMap)
            volumeMap?.let { helper.highlightSpeakers(it, floatView) }
        }

        override fun onRoomDisconnect(reason: String?) {
            super.onRoomDisconnect(reason)
            AppLogger.debug("onRTCRoomDisconnect")
            helper.tryClose()
        }

        /**
         * Shows a toast asking the user to check the network, then closes with logout, just like a
         * disconnect.
         */
        override fun onConnectionLost() {
            super.onConnectionLost()
            ToastHelper.show(Env.getLazyInstance().application, "网络信息不稳定，请检查网络后重试")
            AppLogger.debug("onRTCRoomDisconnect")
            helper.tryClose()
        }

        companion object {
            private fun onRoomUsersUpdated(userVolumeMap: HashMap<String, Float>, helper: RoomFloatHelper, floatView: RoomFloatView, services: RoomSeatSync) {
                RoomManager.getInstance().withSeatManager { seatManager ->
                    collectSeatVolumes(userVolumeMap, services, helper, floatView, seatManager)
                }
            }

            /**
             * Maps each stream to a user and then to a seat, keeping only occupied seats. For
             * example, {"s1": 4f, "s2": 2f}, where s1 belongs to a user on occupied seat 0 and s2
             * has no user, yields {0: 4f}. If two streams reach one seat, the later one in
             * iteration wins.
             */
            private fun collectSeatVolumes(userVolumeMap: HashMap<String, Float>, services: RoomSeatSync, helper: RoomFloatHelper, floatView: RoomFloatView, seatManager: SeatManager) {
                val seatVolumes = HashMap<Int, Float>()
                for ((streamId, volume) in userVolumeMap) {
                    val userId = services.findUserIdByStream(streamId)
                    if (userId != null) {
                        val seat = seatManager.findSeatByUserId(userId)
                        if (seat != null && seat.status == Seat.SeatStatus.OCCUPIED.status) {
                            seatVolumes[seat.idx] = volume
                        }
                    }
                }
                // Called even when the map is empty, so a round with no occupied speakers turns
                // the highlight off.
                helper.highlightSpeakers(seatVolumes, floatView)
            }
        }
    }

    /**
     * On kick-out, closes the window with logout first and then posts a "userKickout" message with
     * an empty payload.
     */
    class KickOutCallback(roomId: String, private val helper: RoomFloatHelper) : ZimEventHandler(roomId, 1000) {
        override fun onUserKickOut() {
            super.onUserKickOut()
            AppLogger.debug("roomFloatHelper onUserKickOut")
            helper.tryClose()
            EventDispatcher.getInstance().post("userKickout", "")
        }
    }

    companion object {
        /**
         * Synchronized lazy creation keeps a single helper even if first accessed from several
         * threads.
         */
        val instance: RoomFloatHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomFloatHelper()
        }
    }
}

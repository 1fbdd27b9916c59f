/*
 * Builds a bottom-sheet menu of seat and member actions whose rows depend on the stored mode, seat
 * and user ID, and reports the chosen action to a listener. Callers set these fields through the
 * setters and then let the base dialog call applyWindowStyle. That method hides every row, picks a
 * branch by mode, then by whether a seat is set, then by seat status, and reveals and labels only
 * the needed rows. Every row click calls at most one listener method and then dismisses the
 * dialog.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog
import com.ixririo.yyds.room.databinding.RmDialogHostOperateBinding
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.RoomUserInfo
import com.ixririo.yyds.room.model.Seat

/**
 * 麦位操作菜单弹窗
 * @desc 麦位管理统一弹窗
 */
class MicSeatOperateDialog(context: Context) : BaseBottomSheetDialog(context) {

    companion object

    /**
     * Inflated once when the dialog is constructed, so the same row views are reused and
     * relabelled each time applyWindowStyle runs.
     */
    private val dataBinding: RmDialogHostOperateBinding =
        RmDialogHostOperateBinding.inflate(layoutInflater)
    /**
     * Starts at 99, so the first branch of applyWindowStyle applies unless setMode stores another
     * value; 2 picks the second branch and every other value falls to the else branch.
     */
    private var mode = 99
    private var seat: Seat? = null
    private var userId: String? = ""
    /**
     * Each click reaches it through a safe call, so with no listener set a row only dismisses the
     * dialog.
     */
    var listener: MicSeatListener? = null

    //-----------------MicSeatListener----------------
    interface MicSeatListener {
        /**
         * No callback carries a seat or user argument except onInviteToSeat, and this dialog
         * always passes null there, so the receiver must already know which seat or user the menu
         * was opened for.
         */
        fun onKickFromRoom()
        fun takeSeat()
        fun onTakeSeatSelf()
        fun onInviteToSeat(uid: String?)
        fun leaveSeat()
        fun kickFromSeat()
        /**
         * The Boolean arguments of these three callbacks are the requested new state, not the
         * current one.
         */
        fun setSeatLocked(isLocked: Boolean)
        fun setMuted(isMuted: Boolean)
        fun setManager(isManager: Boolean)
    }

    /** 适配器，方便只实现部分接口 */
    abstract class MicSeatListenerAdapter : MicSeatListener {
        /**
         * Only leaveSeat gets an empty body, so a subclass still has to implement the other eight
         * callbacks.
         */
        override fun leaveSeat() {}
    }

    /** 设置菜单模式 */
    fun setMode(mode: Int) {
        // The setters only store values; applyWindowStyle reads them, so they must be set before
        // it runs to affect the menu.
        this.mode = mode
    }

    /** 设置麦位数据 */
    fun setSeat(seat: Seat?) {
        this.seat = seat
    }

    /** 设置用户ID */
    fun setUserId(userId: String?) {
        this.userId = userId
    }


    override fun getLayoutId(): Int = 0

    /**
     * Supplies the inflated binding root as the content view alongside the zero layout ID.
     */
    override fun createContentView(): View = dataBinding.root

    /**
     * The cancel row is left alone, so it stays visible whatever the branch shows.
     */
    private fun hideAllButtons() {
        dataBinding.text1.visibility = View.GONE
        dataBinding.splitView1.visibility = View.GONE
        dataBinding.text2.visibility = View.GONE
        dataBinding.splitView2.visibility = View.GONE
        dataBinding.text3.visibility = View.GONE
        dataBinding.splitView3.visibility = View.GONE
        dataBinding.text4.visibility = View.GONE
    }

    /**
     * Rebuilds the menu from scratch each call, which is why it first hides all rows left from an
     * earlier seat or mode.
     */
    override fun applyWindowStyle() {
        super.applyWindowStyle()
        hideAllButtons()
        //任意一个存在
        if (TextUtils.isEmpty(userId) && seat == null) {
            dismiss()
            return
        }
        when (mode) {
            99 -> {
                if (seat == null) {
                    // No seat means the menu targets a room member looked up by ID; if the lookup
                    // finds no one, the dialog closes.
                    val roomUser = RoomManager.getInstance().getRoomUser(userId)
                    if (roomUser == null) {
                        dismiss()
                        return
                    }
                    // True when the user is currently muted, so the label reads unmute and the
                    // click sends setMuted(false); for a user who can speak it is false and the
                    // click sends setMuted(true).
                    val isMuteNew = !roomUser.isCanSpeak
                    val isManager = roomUser.role == RoomUserInfo.UserRole.MANAGER.role
                    //踢出房间
                    dataBinding.text1.visibility = View.VISIBLE
                    dataBinding.text1.text = "踢出房间"
                    dataBinding.splitView1.visibility = View.VISIBLE
                    //禁言
                    dataBinding.text2.visibility = View.VISIBLE
                    dataBinding.text2.text = if (isMuteNew) "解除禁言" else "禁言"
                    dataBinding.splitView2.visibility = View.VISIBLE
                    //设为管理员
                    dataBinding.text3.visibility = View.VISIBLE
                    // Likewise a manager sees the revoke label and the click sends
                    // setManager(false).
                    dataBinding.text3.text = if (isManager) "取消管理员" else "设为管理员"

                    // Each listener captures the flags computed at build time, so a change to the
                    // user after the menu opens is not reflected until it is rebuilt.
                    dataBinding.text1.setOnClickListener {
                        listener?.onKickFromRoom()
                        dismiss()
                    }
                    dataBinding.text2.setOnClickListener {
                        listener?.setMuted(!isMuteNew)
                        dismiss()
                    }
                    dataBinding.text3.setOnClickListener {
                        listener?.setManager(!isManager)
                        dismiss()
                    }
                    dataBinding.cancelText.setOnClickListener {
                        dismiss()
                    }
                    // These settings are repeated here because the early return below skips the
                    // shared cancel listener and layout at the end of the method.
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    return
                }
                // Safe after the null branch returned above, since seat is only changed through
                // setSeat.
                val seat = seat!!
                // An inviting seat shows no rows, leaving only cancel.
                if (seat.status == Seat.SeatStatus.INVITING.status) {
                    //邀请中无可用操作
                } else if (seat.status == Seat.SeatStatus.OCCUPIED.status) {
                    // Same as the member case but read from the occupant, with an extra row to
                    // remove the occupant from the seat and the manager toggle moved to the fourth
                    // row.
                    val isMuteNew = !seat.user.isCanSpeak
                    val isManager = seat.user.role == RoomUserInfo.UserRole.MANAGER.role
                    //踢出房间
                    dataBinding.text1.visibility = View.VISIBLE
                    dataBinding.text1.text = "踢出房间"
                    dataBinding.splitView1.visibility = View.VISIBLE
                    //禁言
                    dataBinding.text2.visibility = View.VISIBLE
                    dataBinding.text2.text = if (isMuteNew) "解除禁言" else "禁言"
                    dataBinding.splitView2.visibility = View.VISIBLE
                    //抱用户下麦
                    dataBinding.text3.visibility = View.VISIBLE
                    dataBinding.text3.text = "抱用户下麦"
                    dataBinding.splitView3.visibility = View.VISIBLE
                    //设为管理员
                    dataBinding.text4.visibility = View.VISIBLE
                    dataBinding.text4.text = if (isManager) "取消管理员" else "设为管理员"

                    dataBinding.text1.setOnClickListener {
                        listener?.onKickFromRoom()
                        dismiss()
                    }
                    dataBinding.text2.setOnClickListener {
                        listener?.setMuted(!isMuteNew)
                        dismiss()
                    }
                    dataBinding.text3.setOnClickListener {
                        listener?.kickFromSeat()
                        dismiss()
                    }
                    dataBinding.text4.setOnClickListener {
                        listener?.setManager(!isManager)
                        dismiss()
                    }
                } else if (seat.status == Seat.SeatStatus.VACANT.status || seat.status == Seat.SeatStatus.BOSSPOS.status) {
                    //抱用户上麦
                    dataBinding.text1.visibility = View.VISIBLE
                    // A vacant seat and a BOSSPOS seat get the same two rows in this mode.
                    dataBinding.text1.text = "抱用户上麦"
                    dataBinding.splitView1.visibility = View.VISIBLE
                    //锁麦
                    dataBinding.text2.visibility = View.VISIBLE
                    dataBinding.text2.text = "锁麦"

                    // Passes null because this dialog holds no invitee; choosing the user is left
                    // to the listener.
                    dataBinding.text1.setOnClickListener {
                        listener?.onInviteToSeat(null)
                        dismiss()
                    }
                    dataBinding.text2.setOnClickListener {
                        listener?.setSeatLocked(true)
                        dismiss()
                    }
                } else if (seat.status == Seat.SeatStatus.CLOSED.status) {
                    //解锁
                    dataBinding.text1.visibility = View.VISIBLE
                    // A closed seat gets a single row that asks for the lock to be released.
                    dataBinding.text1.text = "解麦"
                    dataBinding.text1.setOnClickListener {
                        listener?.setSeatLocked(false)
                        dismiss()
                    }
                }
            }
            // Mode 2 offers no manager toggle in any case and, unlike mode 99, distinguishes the
            // viewer's own seat.
            2 -> {
                if (seat == null) {
                    val roomUser = RoomManager.getInstance().getRoomUser(userId)
                    if (roomUser == null) {
                        dismiss()
                        return
                    }
                    val isMuteNew = !roomUser.isCanSpeak
                    //踢出房间
                    dataBinding.text1.visibility = View.VISIBLE
                    dataBinding.text1.text = "踢出房间"
                    dataBinding.splitView1.visibility = View.VISIBLE
                    //禁言
                    dataBinding.text2.visibility = View.VISIBLE
                    dataBinding.text2.text = if (isMuteNew) "解除禁言" else "禁言"
                    dataBinding.text1.setOnClickListener {
                        listener?.onKickFromRoom()
                        dismiss()
                    }
                    dataBinding.text2.setOnClickListener {
                        listener?.setMuted(!isMuteNew)
                        dismiss()
                    }
                    dataBinding.cancelText.setOnClickListener {
                        dismiss()
                    }
                    window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    return
                }
                val seat = seat!!
                if (seat.status == Seat.SeatStatus.INVITING.status) {
                    //邀请中无可用操作
                } else if (seat.status == Seat.SeatStatus.OCCUPIED.status) {
                    // When the occupant is the viewer, the only row is leaving the seat instead of
                    // the moderation rows.
                    var isSelf = seat.isSelf
                    if (isSelf) {
                        //下麦
                        dataBinding.text1.visibility = View.VISIBLE
                        dataBinding.text1.text = "下麦"

                        dataBinding.text1.setOnClickListener {
                            listener?.leaveSeat()
                            dismiss()
                        }
                    } else {
                        // For another occupant the rows are kick from room, mute toggle and remove
                        // from seat, with no manager row.
                        val isMuteNew = !seat.user.isCanSpeak
                        //踢出房间
                        dataBinding.text1.visibility = View.VISIBLE
                        dataBinding.text1.text = "踢出房间"
                        dataBinding.splitView1.visibility = View.VISIBLE
                        //禁言
                        dataBinding.text2.visibility = View.VISIBLE
                        dataBinding.text2.text = if (isMuteNew) "解除禁言" else "禁言"
                        dataBinding.splitView2.visibility = View.VISIBLE
                        //抱用户下麦
                        dataBinding.text3.visibility = View.VISIBLE
                        dataBinding.text3.text = "抱用户下麦"

                        dataBinding.text1.setOnClickListener {
                            listener?.onKickFromRoom()
                            dismiss()
                        }
                        dataBinding.text2.setOnClickListener {
                            listener?.setMuted(!isMuteNew)
                            dismiss()
                        }
                        dataBinding.text3.setOnClickListener {
                            listener?.kickFromSeat()
                            dismiss()
                        }
                    }
                } else if (seat.status == Seat.SeatStatus.VACANT.status || seat.status == Seat.SeatStatus.BOSSPOS.status) {
                    //抱用户上麦
                    dataBinding.text1.visibility = View.VISIBLE
                    dataBinding.text1.text = "抱用户上麦"
                    dataBinding.splitView1.visibility = View.VISIBLE
                    //自己上麦
                    dataBinding.text2.visibility = View.VISIBLE
                    // Mode 2 adds a row for the viewer to take the vacant seat, pushing lock to
                    // the third row.
                    dataBinding.text2.text = "自己上麦"
                    dataBinding.splitView2.visibility = View.VISIBLE
                    //锁麦
                    dataBinding.text3.visibility = View.VISIBLE
                    dataBinding.text3.text = "锁麦"

                    dataBinding.text1.setOnClickListener {
                        listener?.onInviteToSeat(null)
                        dismiss()
                    }
                    dataBinding.text2.setOnClickListener {
                        listener?.onTakeSeatSelf()
                        dismiss()
                    }
                    dataBinding.text3.setOnClickListener {
                        listener?.setSeatLocked(true)
                        dismiss()
                    }
                } else if (seat.status == Seat.SeatStatus.CLOSED.status) {
                    //解锁
                    dataBinding.text1.visibility = View.VISIBLE
                    dataBinding.text1.text = "解麦"
                    dataBinding.text1.setOnClickListener {
                        listener?.setSeatLocked(false)
                        dismiss()
                    }
                }
            }
            else -> {
                // Unlike the two branches above this one has no path for a missing seat, so it
                // relies on a seat having been set.
                val seat = seat!!
                if (seat.status == Seat.SeatStatus.INVITING.status) {
                    //邀请中无可用操作
                } else if (seat.status == Seat.SeatStatus.OCCUPIED.status) {
                    // An occupied seat held by someone else shows no rows in this branch.
                    if (seat.isSelf) {
                        //下麦
                        dataBinding.text1.visibility = View.VISIBLE
                        dataBinding.text1.text = "下麦"

                        dataBinding.text1.setOnClickListener {
                            listener?.leaveSeat()
                            dismiss()
                        }
                    }
                } else if (seat.status == Seat.SeatStatus.VACANT.status || seat.status == Seat.SeatStatus.BOSSPOS.status) {
                    //上麦
                    dataBinding.text1.visibility = View.VISIBLE
                    dataBinding.text1.text = "上麦"

                    // Reported through takeSeat rather than onTakeSeatSelf, which only mode 2
                    // uses.
                    dataBinding.text1.setOnClickListener {
                        listener?.takeSeat()
                        dismiss()
                    }
                } else if (seat.status == Seat.SeatStatus.CLOSED.status) {
                    //锁定的麦位无可用操作
                }
            }
        }
        //取消
        dataBinding.cancelText.setOnClickListener {
            // Shared by all seat branches that reach the end; the member-only branches set it
            // themselves before returning.
            dismiss()
        }
        // Makes the window fill the screen in both directions, the same as in the early-return
        // branches.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}

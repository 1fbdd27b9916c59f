/*
 * Shows a bottom sheet listing room members who can be invited to a seat, paging them from
 * RoomApi.getRoomUserList with pull-to-refresh and load-more. applyWindowStyle wires the views and
 * adapter, then loads page 1. Each response is pushed to RoomMemberManager, stripped of the
 * current user and the host, and marked occupied for ids that seatTracker reports as pending.
 * Tapping a row that is not occupied asks for confirmation through the media manager, and
 * confirming calls inviteUser, which invites the member to seatIndex and turns the result code
 * into a toast. Callers should set seatIndex and seatTracker before rows are loaded or confirmed.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomApi
import app.net.ApiCallback
import com.ixririo.yyds.core.datacentral.UserData
import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.adapter.RoomAudienceInviteListAdapter
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.RoomUserInfo
import com.ixririo.yyds.room.model.RoomUserListInfo
import invite.InviteListListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshListener
import app.room2.RoomMemberManager
import app.room2.SeatInviteManager
import app.util.LogUtils
import app.util.ScreenUtils
import app.util.ToastUtils

class RoomAudienceInviteListDialog(context: Context) : BaseBottomSheetDialog(context) {

    private lateinit var rvAudience: RecyclerView
    private lateinit var layoutRefresh: RefreshLayout
    private lateinit var mAdapter: RoomAudienceInviteListAdapter

    private val pageSize = 100

    /**
     * Page counter starting at 1. Refresh resets it to 1, load-more increments it before the
     * request, and a failed load-more decrements it again, so 1 becomes 2 on load-more and goes
     * back to 1 if that request errors.
     */
    private var pageIndex = 1

    /**
     * Seat that confirmed invites target, and -1 until the caller sets it. The confirm lambda
     * reads this property when the user taps confirm, so the value at that moment is the one sent.
     */
    var seatIndex = -1
    /**
     * Supplies pending invitee ids for marking rows occupied, and is notified when an invite
     * succeeds. When it is null, both steps are skipped.
     */
    var seatTracker: InviteListListener? = null

    override fun getLayoutId(): Int {
        return R.layout.rm_dialog_audience_invite_list
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rvAudience = findViewById(R.id.recyclerView)!!
        layoutRefresh = findViewById(R.id.layout_refresh)!!
        // Pull-down reloads from page 1, and pull-up appends the next page.
        layoutRefresh.setOnRefreshLoadMoreListener(object : RefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fetchList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchList(true)
            }
        })
        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        itemDecoration.setDrawable(context.resources.getDrawable(R.drawable.rm_bg_audience_list_divider))
        rvAudience.addItemDecoration(itemDecoration)
        val layoutManager = LinearLayoutManager(context)
        rvAudience.layoutManager = layoutManager
        mAdapter = RoomAudienceInviteListAdapter(context)
        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RoomUserInfo> {
            override fun onItemClick(roomUserInfo: RoomUserInfo, position: Int) {
                // 已经被占用则不能再点
                if (roomUserInfo.status == RoomUserInfo.Status.OCCUPIED.status) {
                    return
                }
                // inviteUser runs only from the confirm button of this notification dialog, not
                // from the row tap itself.
                RoomManager.getInstance().withMediaManager { roomDialogController ->
                    val params = CommonDialog.DialogParams().apply {
                        content = "是否邀请用户${roomUserInfo.name}上麦"
                        confirmListener = DialogClickListener { dialog, view ->
                            inviteUser(seatIndex, roomUserInfo)
                        }
                    }
                    roomDialogController.showNotification(context, params)
                }
            }

        })
        rvAudience.adapter = mAdapter
        // The window is full screen, but the content is limited to 55% of screen height, so a 2000
        // px screen gives 1100 px.
        this.setContentSize(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight(context) * 0.55f).toInt())
        // Page 1 is requested last, after mAdapter is assigned, because the response handler
        // writes into the adapter.
        fetchList(false)
    }

    /**
     * Stops whichever indicator the request started. It is called on success, on a null page and
     * on error, so the indicator stops in every callback path.
     */
    private fun finishLoading(loadMore: Boolean) {
        if (loadMore) {
            layoutRefresh.finishLoadMore()
        } else {
            layoutRefresh.finishRefresh()
        }
    }

    /**
     * 获取用户列表
     */
    private fun fetchList(loadMore: Boolean) {
        val roomId = RoomManager.getInstance().getCurrentRoomId();
        LogUtils.debug("loadMore =" + loadMore + ", roomId=" + roomId)
        if (loadMore) {
            pageIndex++
        } else {
            pageIndex = 1
        }

        RoomApi.getRoomUserList(roomId, pageSize, pageIndex, 0, object : ApiCallback<RoomUserListInfo>() {
            override fun onSuccess(result: RoomUserListInfo) {
                if (result.data != null) {
                    // The full unfiltered page, including the host and the current user, goes to
                    // the member manager before filtering.
                    RoomManager.getInstance().withUserManager { services: RoomMemberManager -> services.updateUsers(result.data) }
                    // Removals are collected here and applied after the loop, because removing
                    // from result.data while iterating it would throw
                    // ConcurrentModificationException.
                    val toRemoveList: MutableList<RoomUserInfo> = ArrayList()
                    val pendingUserIds = seatTracker?.getPendingUserIds()
                    // 筛选
                    for (datum in result.data) {
                        // 自己 和房主不上
                        if (TextUtils.equals(datum.id, UserData.getLazyInstance().getUserIdString()) || datum.role == RoomUserInfo.UserRole.HOST.role) {
                            toRemoveList.add(datum)
                        }
                        // 已邀请上麦的标记为占用
                        if (pendingUserIds != null && pendingUserIds.isNotEmpty() && pendingUserIds.remove(datum.id)) {
                            datum.status = RoomUserInfo.Status.OCCUPIED.status
                        }
                        // Every row gets the response's server timestamp, including rows about to
                        // be removed.
                        datum.serverTS = result.serverTimestamp
                    }

                    result.data.forEach {
                        LogUtils.debug("data111 =" + it.name)
                    }
                    // 移除自己和房主
                    result.data.removeAll(toRemoveList)
                    result.data.forEach {
                        LogUtils.debug("data222 =" + it.name)
                    }
                    // Load-more appends to the adapter, and refresh replaces its contents.
                    if (loadMore) {
                        mAdapter.addItems(result.data)
                    } else {
                        mAdapter.setItems(result.data)
                    }
                }
                finishLoading(loadMore)
            }

            override fun onError(code: Int, msg: String?) {
                if (loadMore) {
                    // Undoes the increment so the next load-more asks for the same page again. A
                    // refresh error leaves pageIndex at 1.
                    pageIndex--
                }
                LogUtils.debug("msg=" + msg)
                finishLoading(loadMore)
            }
        })
    }

    /**
     * 邀请上麦
     */
    private fun inviteUser(seatIndex: Int, user: RoomUserInfo) {
        // The result code decides the outcome. 0 notifies seatTracker, toasts the invitee's name
        // and closes the dialog. Each listed negative code toasts its own message and closes. Any
        // other code toasts a message formatted with the code and leaves the dialog open, so
        // another member can be picked.
        RoomManager.getInstance().withSessionStateManager { services: SeatInviteManager ->
            services.inviteToSeat(seatIndex, user.id) { resultCode ->
                context?.let {
                    when (resultCode) {
                        0 -> {
                            seatTracker?.onInviteSent()
                            val text = String.format(it.getString(R.string.rm_already_invite_up_seat_please_wait_for_his_confirm), user.name)
                            ToastUtils.show(it, text)
                            dismiss()
                        }
                        -6000001 -> {
                            ToastUtils.show(it, it.getString(R.string.rm_already_invite_user_up_seat_please_wait_for_his_confirm))
                            dismiss()
                        }
                        -6000006 -> {
                            ToastUtils.show(it, "邀请上麦失败，麦位已被锁麦")
                            dismiss()
                        }
                        -6000003 -> {
                            ToastUtils.show(it, it.getString(R.string.rm_user_is_not_in_the_room))
                            dismiss()
                        }
                        -6000004 -> {
                            ToastUtils.show(it, "邀请上麦失败，麦位已被占用")
                            dismiss()
                        }
                        else -> {
                            val text = String.format(it.getString(R.string.rm_invite_seat_fail_error_code), resultCode)
                            ToastUtils.show(it, text)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows a bottom sheet with one room member's profile and the actions that can be taken on them.
 * onCreate calls loadUserData, which makes two independent requests: one fills the profile views
 * and userInfo, the other sets dressInfo and draws the avatar frame. applyWindowStyle sets up the
 * click handlers and decides which controls are visible, reading limit, showGiftButton and
 * showActions, so those setters only take effect if called before it runs. Gift and @ actions are
 * posted to message-bus channels, private chat and the home page open through RouterHelper, and
 * report and manage are passed to ActionListener.
 */
package com.ixririo.yyds.room.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.room.RoomApi
import com.bumptech.glide.Glide
import com.ixririo.yyds.core.RouterHelper
import com.ixririo.yyds.core.datacentral.UserData
import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.databinding.RmDialogAudienceInfoBinding
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.DressInfoModel
import com.ixririo.yyds.room.model.EmptyModel
import com.ixririo.yyds.room.model.RoomUserDetailBean
import com.ixririo.yyds.room.model.RoomUserInfo
import com.ixririo.yyds.room.model.RoomUserInfoExt
import bus.MessageBus as EventBus
import app.net.ApiCallback
import app.util.ToastUtils
import app.svga.UiHelper
import density.DensityUtils

class RoomAudienceInfoDialog(context: Context) : BaseBottomSheetDialog(context) {
    /**
     * userId is sent as the key in every request and compared with the current user, so it must be
     * set before onCreate runs.
     */
    var userId: String? = null
    var userName: String? = null
    var sourceId: String? = null
    /**
     * 0 means the current user does not follow this member and 1 means they do; the follow button
     * reads this value to decide whether to add or remove.
     */
    private var followStatus: Int = 0
    /**
     * This stays null until the detail request succeeds, so handlers that read it fall back to
     * null values or do nothing.
     */
    private var userInfo: RoomUserInfoExt? = null
    /**
     * The report button calls onFirstAction and the manage button calls onSecondAction, and the
     * sheet is dismissed in both cases.
     */
    var actionListener: ActionListener? = null

    // 头像挂饰
    private var dressInfo: DressInfoModel? = null

    private val binding = RmDialogAudienceInfoBinding.inflate(layoutInflater)

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        // -1 is MATCH_PARENT, so the window fills the screen.
        window!!.setLayout(-1, -1)

        binding.reportText.setOnClickListener { v: View? ->
            if (actionListener != null) {
                actionListener!!.onFirstAction()
            }
            dismiss()
        }

        binding.mgrText.setOnClickListener { v: View? ->
            if (actionListener != null) {
                actionListener!!.onSecondAction()
            }
            dismiss()
        }

        binding.followText.setOnClickListener { v: View? ->
            val add = followStatus == 0
            RoomApi.setUserFollow(
                add,
                userId,
                object : ApiCallback<EmptyModel>() {
                    override fun onSuccess(emptyModel: EmptyModel) {
                        followStatus = if (add) 1 else 0
                        binding.followText.text = if (followStatus == 1) "已关注" else "关注"
                    }

                    override fun onError(code: Int, message: String?) {
                    }
                }
            )
        }

        // Only the user's id, name and icon are posted to the giftSendToUser channel, and the
        // sheet stays open.
        binding.sendGiftText.setOnClickListener { v: View? ->
            val uiUserInfo = RoomUserInfo()
            uiUserInfo.setId(userId)
            uiUserInfo.setName(if (userInfo != null) userInfo!!.getName() else null)
            uiUserInfo.setUserIcon(if (userInfo != null) userInfo!!.getUserIcon() else null)
            EventBus.getInstance().getChannel<RoomUserInfo?>(
                "giftSendToUser",
                RoomUserInfo::class.java
            )
                .setValue(uiUserInfo)
        }

        // The sheet is dismissed first, and then the user is posted to the atUser channel.
        binding.atText.setOnClickListener { v: View? ->
            dismiss()
            val roomUserInfo = RoomUserInfo()
            roomUserInfo.setId(userId)
            roomUserInfo.setName(if (userInfo != null) userInfo!!.getName() else null)
            EventBus.getInstance().getChannel<RoomUserInfo?>(
                "atUser",
                RoomUserInfo::class.java
            )
                .setValue(roomUserInfo)
        }

        // Private chat opens only after the profile has loaded, because the conversation id and
        // name come from userInfo.
        binding.privateText.setOnClickListener { v: View? ->
            if (userInfo != null) {
                val map: MutableMap<String, Any?> = HashMap()
                map.put("conversationID", userInfo!!.getId())
                map.put("conversationName", userInfo!!.getName())
                RouterHelper.openPage(map, RouterHelper.peerChatUrl)
                dismiss()
            }
        }

        binding.idText.setOnClickListener { v: View? ->
            val id = if (userInfo != null) userInfo!!.shortId else 0
            if (id == 0) return@setOnClickListener

            val clipboard =
                getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("userId", id.toString())
            clipboard.setPrimaryClip(clip)
            ToastUtils.show(getContext(), "用户ID复制成功!")
        }

        // Manage is hidden when limit is 0 or showGiftButton is false. For example, the defaults
        // of 99 and true leave it visible, but the checks below for self and room owner can still
        // override that.
        binding.mgrText.visibility =
            if (limit == 0 || !showGiftButton) View.GONE else View.VISIBLE

        // 上传用户足迹
        RoomApi.addFootprint(sourceId, userId, 0, null)


        // 区分当前用户，不能踢自己或者管理自己
        if (TextUtils.equals(userId, UserData.getInstance().getUserIdString())) {
            // On your own profile the whole operation row is removed. Report and manage become
            // INVISIBLE, not GONE, so the header keeps its spacing.
            binding.operateLayout.visibility = View.GONE
            binding.reportText.visibility = View.INVISIBLE
            binding.mgrText.visibility = View.INVISIBLE
        } else if (RoomManager.getInstance().isRoomOwner(userId)) {
            // The room owner can be reported but never managed.
            binding.mgrText.visibility = View.INVISIBLE
        }

        // Without actions, the gift button and its separator are removed, and the row is padded by
        // 40 dp on each side.
        if (!showActions) {
            binding.sendGiftText.visibility = View.GONE
            binding.splitView2.visibility = View.GONE
            binding.operateLayout.setPadding(DensityUtils.dp(40), 0, DensityUtils.dp(40), 0)
        }

        // 点击头像框，跳转到用户主页
        binding.headFrame.setOnClickListener { v: View? ->
            val map =
                java.util.LinkedHashMap<String, Any?>()
            // An empty userId sends 0 as the userId; any other value is converted with toInt.
            val userIdInt = if (TextUtils.isEmpty(userId)) 0 else userId?.toInt()
            map.put("userId", userIdInt)

            RouterHelper.openPage(map, RouterHelper.getMineHomePageUrl())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data load starts here, so userId must already be set when the dialog is created.
        loadUserData()
    }

    /**
     * The two requests do not depend on each other and may finish in either order, because each
     * writes only its own fields and views.
     */
    fun loadUserData() {
        RoomApi.getUserDetail(
            userId,
            object : ApiCallback<RoomUserDetailBean>() {
                override fun onSuccess(result: RoomUserDetailBean) {
                    // A result without friendsInfo leaves every profile view at its layout
                    // default.
                    if (result.friendsInfo != null) {
                        bindUserInfo(result)
                    }
                }

                override fun onError(code: Int, message: String?) {
                }
            }
        )

        // 获取该用户佩戴的挂饰
        RoomApi.getDressList(
            1,
            userId,
            object : ApiCallback<List<DressInfoModel>>() {
                override fun onSuccess(result: List<DressInfoModel>) {
                    // The first dress whose adornStatus is "1" wins and the loop stops; if none
                    // matches, no frame is drawn.
                    for (dressInfoModel in result) {
                        if (TextUtils.equals(dressInfoModel.adornStatus, "1")) {
                            dressInfo = dressInfoModel
                            refreshAdorn()
                            break
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                }
            })
    }

    private fun bindUserInfo(userDetailBean: RoomUserDetailBean) {
        val friendsInfo = userDetailBean.friendsInfo
        userInfo = friendsInfo
        // The server's follow state replaces the local one, so the follow button works from fresh
        // data.
        this.followStatus = userDetailBean.followStatus

        Glide.with(getContext()).load(friendsInfo.getUserIcon()).into(binding.headImage)
        binding.nameText.text = friendsInfo.getName()
        binding.fansText.text = String.format("粉丝：%d", userDetailBean.firendsFansSize)
        binding.followCountText.text =
            String.format("关注：%d", userDetailBean.firendsAttentionSize)
        binding.idText.text = String.format("ID：%d", friendsInfo.getShortId())
        binding.signText.text =
            if (TextUtils.isEmpty(friendsInfo.getUserMemo())) "该用户很懒，暂无签名" else friendsInfo.getUserMemo()

        if (friendsInfo.isMale()) {
            binding.sexText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_male,
                0,
                0,
                0
            )
            binding.sexText.setBackgroundResource(R.drawable.rm_bg_sex)
        } else {
            binding.sexText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_female,
                0,
                0,
                0
            )
            binding.sexText.setBackgroundResource(R.drawable.rm_bg_sex_red)
        }
        binding.sexText.text = friendsInfo.getAge().toString()
        binding.followText.text = if (userDetailBean.followStatus == 1) "已关注" else "关注"

        val levelInfo = userDetailBean.userLevel
        // The level badge is filled in only when the response includes level info.
        if (levelInfo != null) {
            val resId = UiHelper.getLevelIconId(getContext(), levelInfo.level)
            binding.levelIconImage.setImageResource(resId)
            val shape = UiHelper.getLevelDrawable(levelInfo.level)
            binding.levelLayout.setBackgroundDrawable(shape)
            binding.levelText.text = "LV" + levelInfo.level
        }

        // 身份标识：房主 / 管理员 / 普通用户
        if (RoomManager.getInstance().isRoomOwnerOrManager(friendsInfo.getId())) {
            binding.roleFlagImage.setVisibility(View.VISIBLE)
            if (RoomManager.getInstance().isRoomOwner(friendsInfo.getId())) {
                binding.roleFlagImage.setImageResource(R.mipmap.rm_icon_home_host)
            } else {
                binding.roleFlagImage.setImageResource(R.mipmap.rm_icon_home_manager)
            }
        } else {
            binding.roleFlagImage.setVisibility(View.GONE)
        }

        // 官方用户标识
        binding.userTypeImage.setVisibility(if (friendsInfo.isOfficialUser()) View.VISIBLE else View.GONE)

        // 贵族等级标识
        val nobleIconRes: Int = UiHelper.getNobleIconRes(friendsInfo.getPrivilegeId())
        // A resource id of 0 means there is no noble icon, so the image is hidden.
        if (nobleIconRes == 0) {
            binding.nobleIconImage.setVisibility(View.GONE)
        } else {
            binding.nobleIconImage.setImageResource(nobleIconRes)
            binding.nobleIconImage.setVisibility(View.VISIBLE)
        }

        // The @ button is hidden on your own profile.
        binding.atText.setVisibility(if (TextUtils.equals(userId, UserData.getInstance().getUserIdString())) View.GONE else View.VISIBLE)
    }

    /**
     * limit, showGiftButton and showActions are read only in applyWindowStyle.
     */
    private var limit = 99
    private var showGiftButton: Boolean = true
    private var showActions: Boolean = true

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun setShowGiftButton(show: Boolean) {
        this.showGiftButton = show
    }

    fun setShowActions(show: Boolean) {
        this.showActions = show
    }


    override fun getLayoutId(): Int {
        return 0
    }

    override fun createContentView(): View {
        return binding.getRoot()
    }

    /**
     * What each action means is left to the caller; this dialog only invokes these methods and
     * then dismisses itself.
     */
    interface ActionListener {
        fun onFirstAction()

        fun onSecondAction()
    }

    /** 显示头像挂饰，用后端返回的 icon URL */
    private fun refreshAdorn() {
        // Nothing is drawn until a worn dress has been found.
        val info = dressInfo ?: return
        Glide.with(this.getContext()).load(info.adornIcon)
            .into(binding.headBorderImage)
    }
}

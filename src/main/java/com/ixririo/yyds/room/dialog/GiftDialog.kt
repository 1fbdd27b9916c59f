/*
 * Shows a full-screen bottom-sheet gift picker: a horizontal list of receivers, a tabbed ViewPager
 * of gift pages and a send button. applyWindowStyle wires the views and builds receiver items from
 * receiverList, so setReceiverList must be called before that step runs. onInit loads the gift
 * catalogue and the balance asynchronously. Changing tabs sets isKnapsack, which makes receiver
 * choice single-select and makes sending check the owned count instead of the balance. sendGift
 * calls RoomApi with selectedUsers, then lowers the local balance, passes the result to
 * RoomGiftComboHelper and notifies the send listener.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import app.room.RoomApi
import app.net.ApiCallback
import com.ixririo.yyds.core.RouterHelper
import com.ixririo.yyds.core.datacentral.UserData
import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.adapter.GiftPagerAdapter
import com.ixririo.yyds.room.adapter.GiftReceiverAdapter
import com.ixririo.yyds.room.databinding.RmDialogGiftBinding
import com.ixririo.yyds.room.help.RoomGiftComboHelper
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.GiftListModel
import com.ixririo.yyds.room.model.GiftModel
import com.ixririo.yyds.room.model.RoomUserInfo
import com.ixririo.yyds.room.model.UserBalanceInfo
import density.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.util.ScreenUtils
import app.util.ToastUtils

class GiftDialog(context: Context) : BaseBottomSheetDialog(context) {

    /**
     * One receiver as supplied by the caller; select marks the user as preselected when items are
     * built, and index is copied onto the adapter item.
     */
    data class GiftReceiverData(
        val user: RoomUserInfo,
        val index: Int,
        var select: Boolean
    )

    /**
     * Receives the gift tapped on a GiftPagerAdapter page; the dialog keeps it as the gift to
     * send.
     */
    interface OnGiftSelectListener {
        fun onGiftSelected(gift: GiftModel)
    }

    /**
     * Called only after the server accepts a gift; users is the dialog's own selectedUsers list,
     * so later selection changes show through it.
     */
    interface OnGiftSendListener {
        fun onGiftSent(dialog: GiftDialog, gift: GiftModel?, users: List<@JvmSuppressWildcards RoomUserInfo>, count: Int)
    }

    /**
     * Lets the pager pull the gifts for a tab index; the dialog's implementation returns null
     * until the gift list has loaded.
     */
    interface GiftPageProvider {
        fun getGiftsByTab(tab: Int): List<GiftModel>?
    }

    private lateinit var binding: RmDialogGiftBinding
    private var roomId: String? = null
    private var sceneType: String = "room"
    /**
     * Caller-supplied receivers, read when items are built and whenever select-all is applied.
     */
    private var receiverList: List<GiftReceiverData>? = null
    private var receiverAdapter: GiftReceiverAdapter? = null

    private var pagerAdapter: GiftPagerAdapter? = null
    private var giftListModel: GiftListModel? = null
    /**
     * Full tab set used when the user has a privilege id; the 0, 1, 2 order is the one
     * getGiftsByTab maps to lists.
     */
    private val tabTitles = arrayOf("礼物", "贵族", "背包")

    /**
     * Chooses titles from the current privilege id and also records which index is the knapsack
     * tab: with id 0 only two tabs show and the knapsack is index 1, otherwise all three show and
     * it is index 2. The navigator calls this for its count and each title, so knapsackTabIndex is
     * set once the tab strip is drawn.
     */
    fun getTabTitles(): Array<String> {
        val privilegeId = UserData.getLazyInstance().getPrivilegeId()
        return if (privilegeId == 0) {
            knapsackTabIndex = 1
            arrayOf("礼物", "背包")
        } else {
            knapsackTabIndex = 2
            tabTitles
        }
    }

    private var sendListener: OnGiftSendListener? = null
    /**
     * Users the gift goes to; kept in step with the adapter by the item click handler,
     * refreshReceivers and the initial item build.
     */
    var selectedUsers: MutableList<RoomUserInfo> = mutableListOf()
    var allSelected = false
    /**
     * Number of each gift per receiver; starts at 1 and is changed by the count popup, the input
     * dialog or the edit box.
     */
    private var giftCount = 1

    private var selectedGift: GiftModel? = null
    private var isKnapsack = false
    private var countPopup: RoomGiftCountSelectPopup? = null
    /**
     * Local copy of the account balance, filled by onInit and lowered after each paid send without
     * fetching it again.
     */
    private var balance = 0
    /**
     * Stays 0 until getTabTitles runs.
     */
    private var knapsackTabIndex = 0

    /**
     * Flips select-all, switches the label between its two texts and applies the new state through
     * refreshReceivers.
     */
    fun toggleSelectAll(view: View) {
        allSelected = !allSelected
        
        if (allSelected) {
            binding.selectAllText.text = "取消"
        } else {
            binding.selectAllText.text = "全选"
        }
        
        refreshReceivers()
    }

    fun onSendClick(view: View) {
        sendGift()
    }

    fun onCountClick(view: View) {
        showGiftCountPop()
    }

    fun onRechargeClick(view: View) {
        openRecharge()
    }

    fun onCountEdited(view: View) {
        // Keep the previous count when the input is empty or not a number
        binding.contentEdit.text.toString().toIntOrNull()?.let { giftCount = it }
    }

    fun onPrivilegeClick(view: View) {
        openPrivilege()
    }

    fun getRoomId(): String? {
        return roomId
    }

    fun getSendListener(): OnGiftSendListener? {
        return sendListener
    }

    /**
     * In the knapsack tab it always clears both the adapter selection and selectedUsers. Otherwise
     * it empties selectedUsers and, with select-all on, refills it with every receiver except the
     * current user, matched by id string. With no receiver list set it returns without changing
     * anything.
     */
    fun refreshReceivers() {
        if (isKnapsack) {
            receiverAdapter?.setAllSelected(false)
            selectedUsers.clear()
            return
        }

        val list = receiverList ?: return
        
        receiverAdapter?.setAllSelected(allSelected)
        
        if (!allSelected) {
            selectedUsers.clear()
        } else {
            selectedUsers.clear()
            for (receiverData in list) {
                if (!TextUtils.equals(receiverData.user.id, UserData.getLazyInstance().getUserIdString())) {
                    selectedUsers.add(receiverData.user)
                }
            }
        }
    }

    /**
     * Checks run in order (receivers, gift, then balance or owned count); the first failure shows
     * a toast and nothing is sent.
     */
    private fun sendGift() {
        if (selectedUsers.isEmpty()) {
            ToastUtils.show(context, "请选择送礼物的对象")
            return
        }

        val gift = selectedGift
        if (gift == null) {
            ToastUtils.show(context, "请选择礼物")
            return
        }

        if (!isKnapsack) {
            // The price check multiplies the unit price by the count and the receivers, so 10 per
            // gift × 3 to 2 users needs a balance of at least 60.
            if (gift.giftAmount * giftCount * selectedUsers.size > balance) {
                ToastUtils.show(context, "余额不足")
                return
            }
        } else {
            // Knapsack gifts are limited by the owned count instead of the balance; owning 2 and
            // asking for 3 stops here.
            if (gift.giftCount < giftCount) {
                ToastUtils.show(context, "礼物个数不足")
                return
            }
        }

        // Receiver ids are strings on RoomUserInfo but go to the API as longs; toLong throws on an
        // id that is not numeric.
        val toUserIds = ArrayList<Long>()
        for (user in selectedUsers) {
            val id = user.id
            toUserIds.add(id.toLong())
        }

        // The count is captured here so the callback works with the value actually sent, even if
        // giftCount changes before the reply.
        val count = giftCount
        RoomApi.giveGift(roomId, gift.giftId, toUserIds, count, isKnapsack, object : ApiCallback<Boolean>() {
            override fun onSuccess(data: Boolean) {
                // A false result goes through the same error path as a failed request with no
                // message, so the default failure toast shows.
                if (!data) return onError(0, null)
                if (!isKnapsack) {
                    // Uses the same formula as the pre-check with the sent count and the number of
                    // ids: a balance of 100 after sending 10 × 3 to 2 users becomes 40. Knapsack
                    // sends leave the balance alone.
                    balance -= (gift.giftAmount * count * toUserIds.size).toInt()
                    binding.balanceText.text = balance.toString()
                }
                
                // The combo helper gets the balance, room and receivers first, and setGift is
                // called last with the gift, ids, count and knapsack flag.
                RoomGiftComboHelper.instance.balance = balance
                RoomGiftComboHelper.instance.roomId = roomId
                RoomGiftComboHelper.instance.userInfoList = selectedUsers
                RoomGiftComboHelper.instance.setGift(gift, toUserIds, count, isKnapsack)
                
                sendListener?.onGiftSent(
                    this@GiftDialog, gift, 
                    selectedUsers, count
                )
            }

            // On failure the balance and selection stay as they were, and a message is shown.
            override fun onError(code: Int, msg: String?) {
                ToastUtils.show(this@GiftDialog.context, if (msg.isNullOrEmpty()) "赠送失败" else msg)
            }
        })
    }

    /**
     * Opens the count picker above the count label unless one is already showing; the arrow icon
     * points down while it is open and is put back on dismiss.
     */
    private fun showGiftCountPop() {
        val popup = countPopup
        if (popup != null && popup.isShowing) {
            return
        }
        
        binding.giftCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.rm_icon_arrow_down_red, 0)
        
        countPopup = RoomGiftCountSelectPopup(context)
        countPopup?.onCountSelected = { count ->
            giftCount = count
            binding.giftCountText.text = count.toString()
        }
        // The extra entry opens a free-input dialog whose confirmed number sets the count the same
        // way as a preset does.
        countPopup?.setOnOtherClick {
            val inputDialog = GiftCountInputDialog(context)
            inputDialog.onCountConfirm = { count ->
                giftCount = count
                binding.giftCountText.text = count.toString()
            }
            inputDialog.show()
        }
        countPopup?.setOnDismissListener {
            restoreArrowUp()
        }
        
        // Measuring with unspecified specs (0, 0) gives the popup's natural size before it is
        // shown, which the offsets below need.
        val contentView = countPopup!!.getContentView()
        contentView.measure(0, 0)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight
        
        // Negative offsets move the popup above the anchor: up by its own height plus the label
        // height plus 10dp, and left by half its width plus 10dp.
        countPopup!!.showAsDropDown(
            binding.giftCountText,
            -popupWidth / 2 - DensityUtils.dpToPx(10),
            -popupHeight - binding.giftCountText.measuredHeight - DensityUtils.dpToPx(10),
            Gravity.RIGHT
        )
    }

    private fun restoreArrowUp() {
        binding.giftCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.rm_icon_arrow_up_red, 0)
    }

    private fun openRecharge() {
        RouterHelper.openPage(null, RouterHelper.getMineNoblePageUrl())
    }

    private fun openPrivilege() {
        RouterHelper.openPage(null, RouterHelper.getMineWalletPageUrl())
    }

    /**
     * Must be set before applyWindowStyle runs, which dereferences this list with !!.
     */
    fun setReceiverList(list: List<GiftReceiverData>?) {
        receiverList = list
    }

    fun setSceneType(type: String) {
        sceneType = type
    }

    fun setRoomId(id: String?) {
        roomId = id
    }

    fun setSendListener(listener: OnGiftSendListener?) {
        sendListener = listener
    }

    override fun createContentView(): View {
        // binding is lateinit and assigned only here; every other method that touches the views
        // reads it.
        binding = RmDialogGiftBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onInit() {
        // Both requests start together with no ordering between them. On success the pager
        // refreshes so pages built earlier pick up the loaded lists.
        RoomApi.getGiftList(object : ApiCallback<GiftListModel>() {
            override fun onSuccess(data: GiftListModel) {
                giftListModel = data
                pagerAdapter?.refreshPages()
            }

            // Errors are ignored, so pages keep getting null lists from getGiftsByTab.
            override fun onError(code: Int, msg: String?) {
            }
        })

        RoomApi.getUserBalance(object : ApiCallback<UserBalanceInfo>() {
            override fun onSuccess(data: UserBalanceInfo) {
                balance = data.balance
                binding.balanceText.text = data.balance.toString()
                RoomGiftComboHelper.instance.balance = balance
            }

            // On error the balance stays 0, so any paid send fails the balance check.
            override fun onError(code: Int, msg: String?) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        
        // Makes the window fill the screen instead of wrapping its content.
        getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.selectAllText.text = "全选"
        binding.selectBgLayout.setOnClickListener { view -> toggleSelectAll(view) }

        if (TextUtils.equals(sceneType, "room")) {
            binding.peopleLayout.visibility = View.VISIBLE
        } else {
            binding.peopleLayout.visibility = View.VISIBLE
        }

        receiverAdapter = GiftReceiverAdapter(context)
        receiverAdapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GiftReceiverAdapter.ReceiverItem> {
            override fun onItemClick(data: GiftReceiverAdapter.ReceiverItem, position: Int) {
                // In the knapsack tab a selecting tap makes that user the only receiver and
                // deselects the others in the adapter; in other tabs taps add or remove users
                // freely.
                if (isKnapsack) {
                    if (data.selected) {
                        selectedUsers.clear()
                        selectedUsers.add(data.user!!)
                        receiverAdapter?.selectOnly(position)
                    } else {
                        selectedUsers.remove(data.user!!)
                    }
                } else {
                    if (data.selected) {
                        selectedUsers.add(data.user!!)
                    } else {
                        selectedUsers.remove(data.user!!)
                    }
                }
            }
        })
        binding.peopleRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        
        val drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.rm_bg_gift_people_list_divider, null)!!
        decoration.setDrawable(drawable)
        binding.peopleRecycler.addItemDecoration(decoration)
        binding.peopleRecycler.adapter = receiverAdapter
        (binding.peopleRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        
        val items = ArrayList<GiftReceiverAdapter.ReceiverItem>()
        // A comma-separated id list held by RoomManager; in the room scene, receivers whose id
        // appears in it start selected even without the select flag, so "12,34" preselects users
        // 12 and 34.
        val exList = RoomManager.getInstance().extraData
        
        // Throws if setReceiverList was never called with a list.
        for (receiverData in receiverList!!) {
            val item = GiftReceiverAdapter.ReceiverItem()
            item.user = receiverData.user
            item.index = receiverData.index
            
            if (receiverData.select) {
                item.selected = true
                selectedUsers.add(receiverData.user)
            } else {
                if (TextUtils.equals(sceneType, "room")) {
                    if (exList != null) {
                        if (exList.split(",").contains(receiverData.user.id)) {
                            item.selected = true
                            selectedUsers.add(receiverData.user)
                        }
                    }
                }
            }
            items.add(item)
        }
        
        receiverAdapter?.setItems(items)

        pagerAdapter = GiftPagerAdapter()
        // Only the most recently tapped gift is kept; changing tabs does not clear it.
        pagerAdapter?.callback = object : OnGiftSelectListener {
            override fun onGiftSelected(gift: GiftModel) {
                selectedGift = gift
            }
        }
        pagerAdapter?.giftDataCallback = object : GiftPageProvider {
            override fun getGiftsByTab(tabIndex: Int): List<GiftModel>? {
                if (giftListModel == null) {
                    return null
                }
                // Tab indices map to lists in the fixed three-tab order of tabTitles.
                when (tabIndex) {
                    0 -> return giftListModel!!.giftList
                    1 -> return giftListModel!!.privilegeList
                    2 -> return giftListModel!!.knapsackList
                    else -> return null
                }
            }
        }
        binding.contentViewPager.adapter = pagerAdapter
        binding.contentViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.layoutIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Each page change forwards to the indicator, loads that page, drops select-all and
            // the receiver selection, then records whether the new page is the knapsack tab and
            // hides the select-all control there.
            override fun onPageSelected(position: Int) {
                binding.layoutIndicator.onPageSelected(position)
                pagerAdapter?.loadPage(position)
                allSelected = false
                refreshReceivers()
                binding.selectAllText.text = "全选"
                
                isKnapsack = position == knapsackTabIndex
                if (position == knapsackTabIndex) {
                    binding.selectBgLayout.setVisibility(View.GONE)
                } else {
                    binding.selectBgLayout.setVisibility(View.VISIBLE)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.layoutIndicator.onPageScrollStateChanged(state)
            }
        })
        // With getIndicator returning null, nothing is drawn under the titles, so only title
        // color, weight and size mark the selected tab.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return getTabTitles().size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = object : ColorTransitionPagerTitleView(context) {
                    // Deselected titles go back to normal weight at 16sp and selected ones turn
                    // bold at 18sp, overriding the 14sp set at creation once a state change
                    // reaches them.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        setTextSize(16f)
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                        setTextSize(18f)
                    }
                }
                titleView.setNormalColor(Color.parseColor("#FF9B999E"))
                titleView.setSelectedColor(Color.parseColor("#FFFFFFFF"))
                titleView.setText(getTabTitles()[index])
                titleView.setTextSize(14f)
                // Tapping a title moves the pager, whose page listener then updates the strip and
                // the knapsack state.
                titleView.setOnClickListener { view -> binding.contentViewPager.setCurrentItem(index) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        })
        binding.layoutIndicator.setNavigator(commonNavigator)
        val layoutTitleContainer = commonNavigator.titleContainer
        layoutTitleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no color set and a 25dp intrinsic width acts as a blank spacer
        // between titles.
        layoutTitleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return ScreenUtils.dpToPx(context, 25f)
            }
        }
        // Buttons are routed through the public click handlers, so both paths share the same
        // behaviour.
        binding.giftSendText.setOnClickListener { view -> onSendClick(view) }
        binding.giftCountText.setOnClickListener { view -> onCountClick(view) }
        binding.goNobleText.setOnClickListener { view -> onRechargeClick(view) }
        binding.sureText.setOnClickListener { view -> onCountEdited(view) }
        binding.rechargeText.setOnClickListener { view -> onPrivilegeClick(view) }
    }
}

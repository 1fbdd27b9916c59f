/*
 * Supplies the tabs of the gift panel, one GiftPagerView per tab, created on first display and
 * kept in pagerViews for reuse. Each new page receives the selection and data callbacks at
 * creation, so callback and giftDataCallback must be set before the pager first asks for items.
 * The cached views let refreshPages and loadPage reach every page created so far.
 */
package com.ixririo.yyds.room.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ixririo.yyds.core.datacentral.UserData
import com.ixririo.yyds.room.dialog.GiftDialog
import com.ixririo.yyds.room.ui.widget.GiftPagerView
import app.util.LogUtils

class GiftPagerAdapter : PagerAdapter() {

    var callback: GiftDialog.OnGiftSelectListener? = null
    var giftDataCallback: GiftDialog.GiftPageProvider? = null

    private val pagerViews = ArrayList<GiftPagerView>()

    // 特权用户显示家族礼物
    private var pageCount = if (UserData.getLazyInstance().getPrivilegeId() == 0) 2 else 3

    fun refreshPages() {
        for (pagerView in pagerViews) {
            pagerView.refresh()
        }
    }

    fun loadPage(position: Int) {
        // Positions without a created view are ignored, e.g. loadPage(2) with two cached views
        // does nothing.
        if (position > pagerViews.size - 1) {
            return
        }
        pagerViews[position].reload()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return pageCount
    }

    /**
     * Only detaches the view; the instance stays in pagerViews and is added again the next time
     * that position is shown.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        lateinit var pager: GiftPagerView
        // A new view is appended at the end of the cache, so cache index matches position only
        // when pages are first created in ascending order.
        if (pagerViews.isEmpty() || position > pagerViews.size - 1) {
            pager = GiftPagerView(container.context)
            pager.callback = callback
            pager.giftDataCallback = giftDataCallback
            when (position) {
                0 -> {
                    // 普通礼物
                    pager.type = 0
                }
                1 -> {
                    if (pageCount == 2) {
                        // 包裹
                        pager.type = 2
                    } else {
                        // 家族礼物
                        pager.type = 1
                    }
                }
                2 -> {
                    // 包裹
                    pager.type = 2
                }
            }
            pagerViews.add(pager)
        } else {
            pager = pagerViews[position]
        }
        LogUtils.debug("GiftPagerAdapter instantiateItem pager=$pager")
        // Runs on every attach, so a cached page also reloads its data each time it is shown.
        pager.reload()
        container.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return pager
    }
}

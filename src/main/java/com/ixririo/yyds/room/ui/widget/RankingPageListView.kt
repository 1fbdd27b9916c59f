/*
 * Shows one room ranking, loaded from RoomApi as either a daily list that pages on pull-up or a
 * weekly list with pull-to-refresh only. Both refresh layouts call loadPage, which picks the daily
 * or weekly request from daily and sends the current room id and the API ranking type. A nested
 * callback object then writes the result into the adapter. pageNum is advanced before a load-more
 * request and rolled back if it fails. After each response the refresh animation stops and
 * refreshEmptyViews chooses which layout is visible.
 */
package com.ixririo.yyds.room.ui.widget


import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.room.RoomApi
import app.util.LogUtils


import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.adapter.RankingAdapter
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.RoomUserInfoExt
import com.ixririo.yyds.room.model.RoomUserListInfoExt

import app.net.ApiCallback

class RankingPageListView : LinearLayout {

    var type = 0
        set(value) {
            LogUtils.debug("type=$value this=$this")
            field = value
            adapter.showValueFirst = daily
            adapter.showValueSecond = value == 0
        }

    /**
     * Last page requested. It is 0 before any load, and a load-more asks for pageNum + 1.
     */
    private var pageNum = 0

    private var pageSize = 50

    /**
     * Turns loadInitial into a one-shot trigger.
     */
    private var initialLoad = true

    private var daily = true

    private lateinit var rvContent: RecyclerView

    private lateinit var adapter: RankingAdapter

    private lateinit var dailyRefreshLayout: SmartRefreshLayout

    private lateinit var weekRefreshLayout: SmartRefreshLayout

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        View.inflate(context, R.layout.rm_layout_ranking_page_list, this)
        rvContent = findViewById(R.id.recyclerView)

        val dd = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
        dd.setDrawable(this.context.resources.getDrawable(R.drawable.rm_bg_ranking_list_divider))
        rvContent.addItemDecoration(dd)

        val llm = LinearLayoutManager(this.context)
        rvContent.layoutManager = llm

        adapter = RankingAdapter(context!!)

        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<RoomUserInfoExt> {
            override fun onItemClick(data: RoomUserInfoExt, position: Int) {

            }
        })

        rvContent.adapter = adapter

        // Both layouts start the same loads. refreshEmptyViews shows this one while the adapter
        // has rows, and the second one, which has load-more off, only while the adapter is empty.
        dailyRefreshLayout = findViewById(R.id.layout_refresh)
        dailyRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 上拉
                loadPage(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 下拉刷新
                loadPage(false)
            }
        })
        weekRefreshLayout = findViewById(R.id.layout_refresh2)
        weekRefreshLayout.setEnableLoadMore(false)
        weekRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 上拉
                loadPage(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 下拉刷新
                loadPage(false)
            }
        })
    }

    private fun refreshEmptyViews() {
        // An empty result, or an error before any rows arrived, swaps to the second layout so the
        // user can still pull to refresh.
        dailyRefreshLayout.visibility = if (adapter.itemCount != 0) View.VISIBLE else View.GONE
        weekRefreshLayout.visibility = if (adapter.itemCount != 0) View.GONE else View.VISIBLE
    }

    private fun finishRefresh(loadMore: Boolean) {
        // Load-more is stopped only on dailyRefreshLayout, the one layout where it can be on. A
        // refresh stops both, since either may have started it.
        if (loadMore) {
            dailyRefreshLayout.finishLoadMore()
        } else {
            dailyRefreshLayout.finishRefresh()
            weekRefreshLayout.finishRefresh()
        }
    }

    /**
     * A refresh asks for page 1 without touching pageNum, which DailyRankingCallback resets to 1
     * only when data arrives. Example: after pages 1 and 2, pageNum is 2, so a pull-up requests 3,
     * and a failure brings pageNum back to 2.
     */
    private fun loadDailyRanking(loadMore: Boolean) {
        if (loadMore) {
            pageNum++
        }
        LogUtils.debug("pageNum=$pageNum daily=$daily, type=${getRankingType()}")
        RoomApi.getDailyRanking(
            RoomManager.getInstance().currentRoomId,
            if (loadMore) pageNum else 1,
            pageSize,
            getRankingType(),
            DailyRankingCallback(loadMore, this)
        )
    }

    private fun loadPage(loadMore: Boolean) {
        if (daily) {
            loadDailyRanking(loadMore)
        } else {
            loadWeekRanking(loadMore)
        }
    }

    private fun loadWeekRanking(loadMore: Boolean) {
        // Unlike the daily path, a refresh resets pageNum here before the request.
        if (loadMore) {
            pageNum++
        } else {
            pageNum = 1
        }
        RoomApi.getWeeklyRanking(
            RoomManager.getInstance().currentRoomId,
            pageNum,
            pageSize,
            getRankingType(),
            WeekRankingCallback(loadMore, this)
        )
    }

    /**
     * Requests page 1 only on the first call and ignores later ones, which leaves pull-to-refresh
     * as the way to reload.
     */
    fun loadInitial() {
        if (initialLoad.not()) return
        initialLoad = false
        loadPage(false)
    }

    fun setDailyRanking(daily: Boolean) {
        this.daily = daily
        // With load-more off on both layouts, only page 1 of up to pageSize (50) entries is
        // requested for the weekly list. Passing true leaves the load-more settings unchanged.
        if (!daily) {
            weekRefreshLayout.setEnableLoadMore(false)
            dailyRefreshLayout.setEnableLoadMore(false)
        }
    }

    private class WeekRankingCallback(
        private val loadMore: Boolean,
        private val view: RankingPageListView
    ) : ApiCallback<List<RoomUserInfoExt>>() {
        override fun onError(code: Int, msg: String?) {
            // Undoes the increment made before the request, so the next pull-up asks for the same
            // page again.
            if (loadMore) {
                view.pageNum--
            }
            LogUtils.debug("msg=$msg")
            view.finishRefresh(loadMore)
            view.refreshEmptyViews()
        }

        override fun onSuccess(result: List<RoomUserInfoExt>) {
            if (loadMore) {
                // A load-more appends rows. A refresh replaces them, so an empty result clears the
                // list and shows the empty layout.
                view.adapter.addItems(result)
            } else {
                view.adapter.setItems(result)
            }
            view.finishRefresh(loadMore)
            view.refreshEmptyViews()
        }

    }

    private class DailyRankingCallback(
        private val loadMore: Boolean,
        private val view: RankingPageListView
    ) : ApiCallback<RoomUserListInfoExt>() {
        override fun onError(code: Int, msg: String?) {
            if (loadMore) {
                view.pageNum--
            }
            LogUtils.debug("msg=$msg")
            view.finishRefresh(loadMore)
            view.refreshEmptyViews()
        }

        override fun onSuccess(result: RoomUserListInfoExt) {
            if (loadMore) {
                // A null data field leaves the rows and pageNum unchanged, but the refresh
                // animation is still stopped below.
                result.data?.let {
                    view.adapter.addItems(it)
                }
            } else {
                result.data?.let {
                    view.pageNum = 1
                    view.adapter.setItems(it)
                }
            }
            view.finishRefresh(loadMore)
            view.refreshEmptyViews()
        }

    }

    /**
     * 接口使用的榜单类型
     */
    private fun getRankingType(): Int {
        // Maps type 0 to API ranking type 1 and any other value to 2.
        return if (type == 0) 1 else 2
    }

}

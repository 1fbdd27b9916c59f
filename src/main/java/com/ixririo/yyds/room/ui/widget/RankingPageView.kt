/*
 * Hosts a daily and a weekly RankingPageListView with two tabs that switch between them. The
 * constructor sets each list's daily mode and shows the daily list without loading. A tab click
 * flips daily and calls updateTabs, which styles both tabs, swaps visibility and asks the shown
 * list for its first load. Setting type passes the value to both lists and restyles the tabs,
 * again without loading.
 */
package com.ixririo.yyds.room.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.ixririo.yyds.room.R

class RankingPageView : FrameLayout {

    var type = 0
        set(value) {
            field = value
            // Both lists had setDailyRanking called in the constructor, so here their adapters
            // receive the matching showValueFirst.
            dailyList.type = value
            weekList.type = value
            updateTabs(false)
        }

    private var daily = true

    private lateinit var dailyTab: TextView

    private lateinit var weekTab: TextView

    private lateinit var dailyList: RankingPageListView

    private lateinit var weekList: RankingPageListView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.rm_layout_ranking_page, this)
        dailyTab = findViewById(R.id.tv_daily_ranking)
        dailyTab.setOnClickListener {
            daily = true
            updateTabs()
        }
        weekTab = findViewById(R.id.tv_week_ranking)
        weekTab.setOnClickListener {
            daily = false
            updateTabs()
        }
        dailyList = findViewById(R.id.list_daily)
        dailyList.setDailyRanking(true)
        weekList = findViewById(R.id.list_week)
        weekList.setDailyRanking(false)
        daily = true
        // Passing false means the first fetch waits for a tab click or refreshCurrentList.
        updateTabs(false)
    }

    private fun updateTabs(refresh: Boolean = true) {
        if (daily) {
            // 高亮日榜
            if (type == 0) {
                dailyTab.setTextColor(Color.parseColor("#FF553AB7"))
            } else {
                dailyTab.setTextColor(Color.parseColor("#FFFC646D"))
            }
            dailyTab.setBackgroundResource(R.drawable.rm_bg_ranking_title)

            dailyList.visibility = View.VISIBLE
            // loadInitial loads only once per list, so switching back to a tab keeps its earlier
            // rows.
            if (refresh) {
                dailyList.loadInitial()
            }

            weekTab.setTextColor(Color.parseColor("#FFFFFFFF"))
            // Resource 0 clears the inactive tab's background.
            weekTab.setBackgroundResource(0)
            weekList.visibility = View.GONE
        } else {
            // 高亮周榜
            dailyTab.setTextColor(Color.parseColor("#FFFFFFFF"))
            dailyTab.setBackgroundResource(0)
            dailyList.visibility = View.GONE

            if (type == 0) {
                weekTab.setTextColor(Color.parseColor("#FF553AB7"))
            } else {
                weekTab.setTextColor(Color.parseColor("#FFFC646D"))
            }
            weekTab.setBackgroundResource(R.drawable.rm_bg_ranking_title)
            weekList.visibility = View.VISIBLE

            if (refresh) {
                weekList.loadInitial()
            }
        }
    }

    /**
     * Also goes through loadInitial, so only the first call for each list sends a request.
     */
    fun refreshCurrentList() {
        if (daily) {
            dailyList.loadInitial()
        } else {
            weekList.loadInitial()
        }
    }
}

/*
 * Bottom sheet with two swipeable ranking pages and a tab strip above them. applyWindowStyle wires
 * a ViewPager2 with RankingPagerAdapter, a MagicIndicator whose navigator builds one styled title
 * per entry in titles, and a rule link. Pager scroll events are relayed by hand to the indicator.
 * Each selected page goes through updatePageTheme, which records currentIndex, refreshes that
 * page's list and swaps the rule color and background. A currentIndex set beforehand through
 * setCurrentIndex is restored once the titles exist, and it also decides which rule
 * RuleIntroDialog shows.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.ScreenUtils
import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog
import com.ixririo.yyds.core.widget.LinePagerIndicatorEx
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.ui.widget.RankingPageView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as TitleAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as IndicatorPainter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as TitleView
import density.DensityUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.util.LogUtils

class RoomRankingDialog(context: Context) : BaseBottomSheetDialog(context) {

    private var viewPager: ViewPager2? = null
    private var pagerAdapter: RankingPagerAdapter? = null
    private var magicIndicator: MagicIndicator? = null
    lateinit var rootLayout: LinearLayout
    lateinit var ruleView: TextView
    /**
     * Selected page, 0 or 1. It is written by updatePageTheme and setCurrentIndex and read by the
     * restore post and by showRuleDialog.
     */
    private var currentIndex: Int = 0
    /**
     * Tab labels. Their count sets the number of titles, but the adapter's page count is fixed at
     * 2 on its own, so both must change together.
     */
    private val titles: Array<String> = arrayOf("贡献榜", "魅力榜")

    override fun getLayoutId(): Int = R.layout.rm_dialog_ranking

    override fun applyWindowStyle() {
        super.applyWindowStyle()

        val window = window!!
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        magicIndicator =
            findViewById(R.id.tablayout)
        pagerAdapter = RankingPagerAdapter()
        viewPager = findViewById(R.id.viewpager)
        viewPager!!.adapter = pagerAdapter
        // Posted so the height is set once the pager has layout params. adjustPagerHeight casts
        // them to LinearLayout.LayoutParams, so the pager must sit directly inside a LinearLayout.
        viewPager!!.post {
            adjustPagerHeight()
        }

        // ViewPager2 events are relayed to the indicator by hand so the tab line follows the
        // swipe. Selection goes through updatePageTheme, which also notifies the indicator.
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator!!.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator!!.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageTheme(position)
            }
        })

        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdapter(object : TitleAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): TitleView {
                // Unselected titles are 18sp regular and the selected title is 20sp bold; the
                // color fade between normalColor and selectedColor comes from the base class.
                val titleView: ColorTransitionPagerTitleView = object : ColorTransitionPagerTitleView(context) {
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                        setTextSize(18f)
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                        setTextSize(20f)
                    }
                }
                titleView.normalColor = Color.parseColor("#FF9B999E")
                titleView.selectedColor = Color.parseColor("#FFFFFFFF")
                titleView.text = titles[index]
                titleView.textSize = 18f
                // Tapping a title moves the pager, which then fires onPageSelected and the theme
                // update.
                titleView.setOnClickListener { view: View ->
                    viewPager!!.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IndicatorPainter {
                val indicator = LinePagerIndicatorEx(context)
                indicator.mode = 1
                indicator.xOffset = ScreenUtils.dp2px(
                    context,
                    20f
                )
                indicator.roundRadius = DensityUtils.dpToPx(2)
                // Both gradient ends use the same color, so the line is drawn in one solid color.
                indicator.setGradientColors(
                    Color.parseColor("#FFEFEFEF"),
                    Color.parseColor("#FFEFEFEF")
                )
                return indicator
            }
        })
        magicIndicator!!.setNavigator(commonNavigator)
        val titleContainer = commonNavigator.titleContainer
        // SHOW_DIVIDER_MIDDLE places dividers only between titles, so two titles get a single 64dp
        // gap. The ColorDrawable has no color, so it is transparent and serves only as spacing.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.setDividerDrawable(object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return ScreenUtils.dp2px(
                    context,
                    64f
                )
            }
        })

        // Posted on the title container so the saved page is applied after the navigator has built
        // its titles. It is read now: the first layout selects page 0 before the post runs.
        val requestedIndex = currentIndex
        titleContainer.post {
            restoreCurrentItem(requestedIndex)
        }
        rootLayout = findViewById<LinearLayout>(R.id.ll_root)!!
        ruleView = findViewById<TextView>(R.id.tv_rule)!!
        ruleView.setOnClickListener { view ->
            onRuleClicked(
                view
            )
        }
    }

    /**
     * setCurrentItem without a smoothScroll argument animates to the page. When the index differs
     * from the shown page, the selection runs updatePageTheme.
     */
    private fun restoreCurrentItem(index: Int) {
        viewPager!!.setCurrentItem(index)
    }

    private fun adjustPagerHeight() {
        val params = viewPager!!.layoutParams as LinearLayout.LayoutParams
        // The pager height is 55% of the screen height, truncated. For example, a 2340px screen
        // gives 1287px.
        params.height = (ScreenUtils.getScreenHeight(context) * 0.55f).toInt()
        viewPager!!.layoutParams = params
    }

    /**
     * Runs from onPageSelected. Any index other than 0 gets the charm-list background and the
     * second rule color. It reads rootLayout and ruleView, which applyWindowStyle assigns before
     * returning.
     */
    fun updatePageTheme(index: Int) {
        currentIndex = index
        magicIndicator!!.onPageSelected(index)
        pagerAdapter!!.refreshPage(index)
        if (index == 0) {
            ruleView.setTextColor(Color.parseColor("#FF553AB7"))
            rootLayout.setBackgroundResource(R.mipmap.rm_bg_contribution_list)
        } else {
            ruleView.setTextColor(Color.parseColor("#FFFC646D"))
            rootLayout.setBackgroundResource(R.mipmap.rm_bg_charm_list)
        }
    }

    fun showRuleDialog() {
        // Passes true while the first page is selected, so the rule shown matches the visible
        // ranking.
        RuleIntroDialog(context).showRule(currentIndex == 0)
    }

    override fun dismiss() {
        super.dismiss()

    }

    /**
     * Only stores the index. It moves the pager only if called before applyWindowStyle captures
     * currentIndex for its post; after that, only showRuleDialog sees the change.
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    private fun onRuleClicked(view: View) {
        showRuleDialog()
    }

    class RankingPagerAdapter : RecyclerView.Adapter<PageViewHolder?>() {
        /**
         * Holds page views by position and is filled on first bind. refreshPage looks views up
         * here, so it does nothing for a position that has not been bound yet.
         */
        val pageViews: MutableMap<Int?, RankingPageView?> = HashMap()

        override fun getItemCount(): Int {
            return 2
        }

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            val page = holder.itemView as RankingPageView
            val lp = page.layoutParams
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            LogUtils.debug("position = $position, page=$page")
            page.type = position
            // Only the first bind of a position triggers a load. Later binds just reset type, and
            // further reloads come through refreshPage when a page is selected.
            if (!pageViews.containsKey(position)) {
                pageViews[position] = page
                page.refreshCurrentList()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val context: Context = parent.context
            val page = RankingPageView(context)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            page.layoutParams = lp
            return PageViewHolder(page)
        }

        fun refreshPage(position: Int) {
            val page = pageViews[position]
            if (page != null) {
                page.type = position
            }
            LogUtils.debug("position = $position, page=$page")
            page?.refreshCurrentList()
        }
    }

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}

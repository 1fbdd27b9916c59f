/*
 * Presents the room's audience in a bottom sheet of two swipeable pages, with a MagicIndicator tab
 * strip kept in step with a ViewPager2. applyWindowStyle builds everything: the adapter creates
 * one AudienceListPage per position, the pager forwards its scroll and selection events to the
 * indicator, and tapping a tab moves the pager. A page loads its first page of data when it is
 * first bound and again each time it is selected. The occupied ids come from the dataSource set
 * through setDataSource and are read lazily, at the moment a page asks for them.
 */
package com.ixririo.yyds.room.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog;
import com.ixririo.yyds.core.widget.LinePagerIndicatorEx;
import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.ui.widget.AudienceListPage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.listener.AudienceListListener;
import app.util.LogUtils;
import app.util.ScreenUtils;

/**
 * 观众列表对话框
 */
public class RoomAudienceListDialog extends BaseBottomSheetDialog {

    /**
     * May be null, in which case pages receive null ids. Because it is read only when a page asks,
     * it can be set after applyWindowStyle has run.
     */
    public AudienceListListener dataSource;
    public AudienceAdapter adapter;
    public ViewPager2 viewPager;
    public MagicIndicator magicIndicator;

    /**
     * Tab labels for positions 0 and 1; both the navigator and the adapter hard-code a count of 2,
     * which must match this array's length.
     */
    public String[] titles = new String[]{"在线观众", "贵宾席"};
    /**
     * Starts at -1, meaning no index has been set; setCurrentIndex stores a value, but nothing in
     * this file reads it.
     */
    public int currentIndex = -1;

    public RoomAudienceListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rm_dialog_audience_list;
    }

    @Override
    public void applyWindowStyle() {
        super.applyWindowStyle();
        // The window fills the screen; the pager's own height is fixed separately below.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        magicIndicator = findViewById(R.id.tablayout);
        adapter = new AudienceAdapter();
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // Posted so it runs after the pager is laid out and has LayoutParams; the cast requires
        // the pager's parent to be a LinearLayout. The height is 55% of the screen height, so a
        // 2000-pixel screen gives 1100 pixels.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.55f);
                viewPager.setLayoutParams(params);
            }
        });
        // The indicator is not attached to the ViewPager2 directly, so every pager event is
        // forwarded by hand; selecting a page also reloads that page's data.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
                // refreshPage acts only on pages already recorded by onBindViewHolder; a page that
                // has not been bound yet is loaded by its first bind instead.
                adapter.refreshPage(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicatorEx indicator = new LinePagerIndicatorEx(context);
                indicator.setMode(1);
                // Converts dp using the dialog's context field, not the context parameter that the
                // navigator passes in.
                indicator.setXOffset(ScreenUtils.dpToPx(RoomAudienceListDialog.this.context, 10));
                indicator.setGradientColors(Color.parseColor("#FF86FAFA"), Color.parseColor("#FF528BF7"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A selected tab is bold at size 18 and a deselected tab is normal at size 16; the
                // size 18 set below applies only until the first selection callback arrives.
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                        setTextSize(16);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        setTextSize(18);
                    }
                };
                title.setNormalColor(Color.parseColor("#FF9B999E"));
                title.setSelectedColor(Color.parseColor("#FFFFFFFF"));
                title.setText(titles[index]);
                title.setTextSize(18);
                // index is captured per tab, so each title jumps the pager to its own page.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout useLayout = commonNavigator.getTitleContainer();
        useLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The drawable is used only for its reported width: with SHOW_DIVIDER_MIDDLE, its 64 dp
        // width becomes the gap between the two tabs.
        useLayout.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return ScreenUtils.dpToPx(context, 64);
            }
        });

        // Reloads page 0 only if it is already in itemPages; otherwise nothing happens here, and
        // the first bind loads it.
        adapter.refreshPage(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setDataSource(AudienceListListener dataSource) {
        this.dataSource = dataSource;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public class AudienceViewHolder extends RecyclerView.ViewHolder {

        public AudienceViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class AudienceAdapter extends RecyclerView.Adapter<AudienceViewHolder> {
        /**
         * Maps each position to the page bound there and records which pages have already loaded,
         * so that repeat binds skip the initial load.
         */
        public Map<Integer, AudienceListPage> itemPages = new HashMap<>();

        @Override
        public void onBindViewHolder(@NonNull AudienceViewHolder holder, int position) {
            AudienceListPage itemView = (AudienceListPage) holder.itemView;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The params can be null before the view is attached; when present, the height is
            // forced to MATCH_PARENT so the page fills the pager.
            if (params != null) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // The page type equals its position: 0 for the first title and 1 for the second.
            itemView.setType(position);
            itemView.setCallback(new AudienceListPage.OccupiedIdsProvider() {
                @Override
                public List<String> getIds() {
                    return dataSource != null ? dataSource.getOccupiedIds() : null;
                }
            });
            // On the first bind of a position, the page is stored and loaded; later binds only
            // reset its type and callback.
            if (!itemPages.containsKey(position)) {
                itemPages.put(position, itemView);
                itemView.loadFirstPage();
            }
        }

        @NonNull
        @Override
        public AudienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AudienceListPage audienceListPage = new AudienceListPage(parent.getContext());
            audienceListPage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new AudienceViewHolder(audienceListPage);
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        /**
         * Logs the position and the page found, which is null if the page has never been bound,
         * and then reloads it only when it exists.
         */
        public final void refreshPage(int position) {
            AudienceListPage page = itemPages.get(position);
            LogUtils.INSTANCE.debug("position = " + position + ", page=" + page);
            if (page != null) {
                page.loadFirstPage();
            }
        }
    }

}

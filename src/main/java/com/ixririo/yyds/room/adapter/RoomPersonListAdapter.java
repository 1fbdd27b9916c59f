/*
 * Drives a list that mixes section labels and audience members. A row counts as a label when its
 * label text is non-empty; getItemViewType maps that to type 0 or 1, getLayoutId picks the layout
 * from the type, and bindItem fills the matching views. A tap on a member's avatar posts the user
 * id on the viewUserInfo channel of MessageBus.
 */
package com.ixririo.yyds.room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter;
import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.model.RoomUserInfo;

import bus.MessageBus;
import app.util.TimeUtils;

public class RoomPersonListAdapter extends BaseRecyclerViewAdapter<RoomPersonListAdapter.AudienceRow> {

    /**
     * A list row: either a section label or an audience member with a ranking.
     */
    public static class AudienceRow {

        /**
         * Any non-empty value makes the row a label, and then only this text is bound.
         */
        public String label;
        /**
         * Read only for member rows; when null, bindItem sets nothing on the row.
         */
        public RoomUserInfo userInfo;
        /**
         * 0 hides the ranking text; any other value is shown as digits.
         */
        public int ranking;

        public static boolean isLabel(AudienceRow row) {
            // Static form used by both getItemViewType and bindItem, so both classify a row the
            // same way.
            return row.hasLabel();
        }

        public final boolean hasLabel() {
            // null and empty strings both count as no label.
            return !TextUtils.isEmpty(this.label);
        }
    }

    public RoomPersonListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getLayoutId: 0 selects the label layout, 1 the member layout.
        return AudienceRow.isLabel(getItem(position)) ? 0 : 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.rm_item_audience_list_label;
        }
        return R.layout.rm_item_audience_list;
    }

    @Override
    public void bindItem(@Nullable BaseRecyclerViewAdapter.BaseViewHolder holder, AudienceRow row, int position, int layoutId) {
        // Label layout: only tv_name is set.
        if (AudienceRow.isLabel(row)) {
            holder.setText(R.id.tv_name, row.label);
        } else if (row.userInfo != null) {
            holder.setText(R.id.tv_name, row.userInfo.getName());
            ImageView ivHead = (ImageView) holder.findView(R.id.iv_head);
            Glide.with(getContext()).load(row.userInfo.getUserIcon()).into(ivHead);

            TextView tvAge = (TextView) holder.findView(R.id.tv_age);
            ImageView icon_sex = (ImageView) holder.findView(R.id.iv_icon_sex);
            LinearLayout llSex = (LinearLayout) holder.findView(R.id.ll_sex);
            // Any user for whom isMale is false gets the female icon and background.
            if (row.userInfo.isMale()) {
                icon_sex.setImageResource(R.mipmap.icon_male);
                llSex.setBackgroundResource(R.drawable.rm_bg_sex);
            } else {
                icon_sex.setImageResource(R.mipmap.icon_female);
                llSex.setBackgroundResource(R.drawable.rm_bg_sex_red);
            }
            // Birthday and server timestamps are passed to TimeUtils.getAge as strings; the result
            // is shown as text.
            tvAge.setText("" + TimeUtils.getAge(row.userInfo.getBirthdayTimestamp() + "", row.userInfo.getServerTS() + ""));

            ImageView ivFlag = (ImageView) holder.findView(R.id.iv_flag);
            // Hidden first so a recycled view from a host or manager row does not keep its flag.
            ivFlag.setVisibility(View.GONE);
            if (row.userInfo.getRole() == RoomUserInfo.UserRole.HOST.role) {
                ivFlag.setVisibility(View.VISIBLE);
                ivFlag.setImageResource(R.mipmap.rm_icon_home_host);
            } else if (row.userInfo.getRole() == RoomUserInfo.UserRole.MANAGER.role) {
                ivFlag.setVisibility(View.VISIBLE);
                ivFlag.setImageResource(R.mipmap.rm_icon_home_manager);
            }

            TextView tvRanking = (TextView) holder.findView(R.id.tv_ranking);
            if (row.ranking == 0) {
                tvRanking.setVisibility(View.GONE);
            } else {
                tvRanking.setVisibility(View.VISIBLE);
                // Example: rankings 1, 2 and 3 each get their own color; ranking 7 shows "7" in
                // the color shared by all other ranks.
                if (row.ranking == 1) {
                    tvRanking.setText(row.ranking + "");
                    tvRanking.setTextColor(Color.parseColor("#FFF75549"));
                } else if (row.ranking == 2) {
                    tvRanking.setText(row.ranking + "");
                    tvRanking.setTextColor(Color.parseColor("#FFF1A900"));
                } else if (row.ranking == 3) {
                    tvRanking.setText(row.ranking + "");
                    tvRanking.setTextColor(Color.parseColor("#FF00A2F1"));
                } else {
                    tvRanking.setText(row.ranking + "");
                    tvRanking.setTextColor(Color.parseColor("#FF9B999E"));
                }
            }

            TextView tvStatus = (TextView) holder.findView(R.id.tv_status);
            // Shown only when the status equals the OCCUPIED status code; set both ways so
            // recycled rows stay correct.
            tvStatus.setVisibility(row.userInfo.getStatus() == RoomUserInfo.Status.OCCUPIED.status ? View.VISIBLE : View.GONE);

            holder.setOnClick(R.id.iv_head, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is captured, so the id is read from its userInfo at click time.
                    MessageBus.get().with("viewUserInfo", String.class).postValue(row.userInfo.getId());
                }
            });
        }
    }
}

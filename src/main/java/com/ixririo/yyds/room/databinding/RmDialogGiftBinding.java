/*
 * Holds typed references to the eighteen views of the rm_dialog_gift layout: its ConstraintLayout
 * root and seventeen descendants. Both inflate overloads end in bind, which looks the seventeen
 * ids up in a fixed order and either throws naming the first missing id or passes every view
 * positionally to the constructor. Besides platform widgets, the views include a MagicIndicator, a
 * RecyclerView, an AppCompatEditText and the project's WrapContentHeightViewPager.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.core.widget.rv.WrapContentHeightViewPager;
import com.ixririo.yyds.room.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RmDialogGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout of the same type as rootView; the two are kept apart only because
   * bind casts its argument for rootView and looks this one up by the id cl_bottom_info.
   */
  @NonNull
  public final ConstraintLayout clBottomInfo;

  /**
   * Looked up from et_content; as with the other renamed fields (from llPeople, rvPeople, selectBg
   * and viewpager), the constructor's argument order is what ties the id to this field.
   */
  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MagicIndicator layoutIndicator;

  @NonNull
  public final LinearLayout llInputCount;

  @NonNull
  public final LinearLayout peopleLayout;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RecyclerView peopleRecycler;

  @NonNull
  public final RelativeLayout selectBgLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final TextView giftSendText;

  @NonNull
  public final TextView goNobleText;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView sureText;

  /**
   * bind assigns the found view to this type, so a layout that declares a different class under
   * the id viewpager fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final WrapContentHeightViewPager contentViewPager;

  /**
   * Seven TextView parameters are adjacent, so swapping two of them in the bind call would compile
   * and bind the wrong labels.
   */
  public RmDialogGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomInfo, @NonNull AppCompatEditText etContent,
      @NonNull ImageView ivIcon, @NonNull MagicIndicator layoutIndicator,
      @NonNull LinearLayout llInputCount, @NonNull LinearLayout llPeople,
      @NonNull LinearLayout llSend, @NonNull RecyclerView rvPeople,
      @NonNull RelativeLayout selectBg, @NonNull TextView tvBalance,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftSend, @NonNull TextView tvGoNoble,
      @NonNull TextView tvRecharge, @NonNull TextView tvSelectAll, @NonNull TextView tvSure,
      @NonNull WrapContentHeightViewPager viewpager) {
    this.rootView = rootView;
    this.clBottomInfo = clBottomInfo;
    this.contentEdit = etContent;
    this.ivIcon = ivIcon;
    this.layoutIndicator = layoutIndicator;
    this.llInputCount = llInputCount;
    this.peopleLayout = llPeople;
    this.llSend = llSend;
    this.peopleRecycler = rvPeople;
    this.selectBgLayout = selectBg;
    this.balanceText = tvBalance;
    this.giftCountText = tvGiftCount;
    this.giftSendText = tvGiftSend;
    this.goNobleText = tvGoNoble;
    this.rechargeText = tvRecharge;
    this.selectAllText = tvSelectAll;
    this.sureText = tvSure;
    this.contentViewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmDialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a true flag with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.rm_dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs, so a missing-view exception leaves root
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static RmDialogGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, past the return, to the throw that reports the id
    // last assigned.
    missingId: {
      // The first missing id in this order is the only one reported; e.g. if only tv_sure and
      // viewpager were absent, the message names tv_sure.
      id = R.id.cl_bottom_info;
      ConstraintLayout clBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInfo == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      MagicIndicator layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.ll_input_count;
      LinearLayout llInputCount = ViewBindings.findChildViewById(rootView, id);
      if (llInputCount == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = ViewBindings.findChildViewById(rootView, id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.rv_people;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.select_bg;
      RelativeLayout selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_go_noble;
      TextView tvGoNoble = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNoble == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.viewpager;
      WrapContentHeightViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new RmDialogGiftBinding((ConstraintLayout) rootView, clBottomInfo, etContent, ivIcon,
          layoutIndicator, llInputCount, llPeople, llSend, rvPeople, selectBg, tvBalance,
          tvGiftCount, tvGiftSend, tvGoNoble, tvRecharge, tvSelectAll, tvSure, viewpager);
    }
    // Converts the numeric id to its resource name, so the exception message shows an entry such
    // as ":id/tv_sure" after the package name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

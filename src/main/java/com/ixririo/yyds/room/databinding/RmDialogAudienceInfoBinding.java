/*
 * Holds typed references to the twenty-nine views of the rm_dialog_audience_info layout: its
 * ConstraintLayout root plus twenty-eight descendants found by id. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or call bind directly
 * on a view tree they already inflated. bind looks up every required id in a fixed order and stops
 * at the first one that is absent, throwing with that id's resource name. Otherwise it passes all
 * views positionally to the constructor, and the instance then only exposes its final fields and
 * getRoot.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.room.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RmDialogAudienceInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind obtains it by casting the view it was
   * given rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id cl_operate; field names here do not always match the layout ids,
   * so the constructor's parameter order is the only link between an id and its field.
   */
  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final FrameLayout headFrame;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Both head views are CircleImageView, and bind assigns the found views to that type, so a
   * layout that declares a different class under iv_head or iv_head_border fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final CircleImageView headBorderImage;

  @NonNull
  public final ImageView levelIconImage;

  @NonNull
  public final ImageView nobleIconImage;

  @NonNull
  public final ImageView roleFlagImage;

  @NonNull
  public final ImageView userTypeImage;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout llName;

  /**
   * splitView1 and splitView2 are LinearLayouts here, while the host-operate binding types views
   * with the same ids as plain View; each binding searches only its own root, so the shared ids do
   * not collide.
   */
  @NonNull
  public final LinearLayout splitView1;

  @NonNull
  public final LinearLayout splitView2;

  @NonNull
  public final TextView atText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView mgrText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView sendGiftText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView signText;

  /**
   * Takes the views positionally, and many parameters share a type (seven LinearLayouts, five
   * ImageViews, thirteen TextViews), so a reordered argument list in bind would still compile but
   * silently put a view in the wrong field.
   */
  public RmDialogAudienceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clOperate, @NonNull FrameLayout flHead, @NonNull ImageView ivCopy,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivHeadBorder,
      @NonNull ImageView ivIconLevel, @NonNull ImageView ivNobleIcon,
      @NonNull ImageView ivRoleFlag, @NonNull ImageView ivUserType, @NonNull LinearLayout llFlag,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLevel, @NonNull LinearLayout llName,
      @NonNull LinearLayout splitView1, @NonNull LinearLayout splitView2, @NonNull TextView tvAt,
      @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvFollowCount,
      @NonNull TextView tvId, @NonNull TextView tvLevel, @NonNull TextView tvMgr,
      @NonNull TextView tvName, @NonNull TextView tvPrivate, @NonNull TextView tvReport,
      @NonNull TextView tvSendGift, @NonNull TextView tvSex, @NonNull TextView tvSign) {
    this.rootView = rootView;
    // Parameters named after layout ids are renamed here, for example clOperate becomes
    // operateLayout and ivHead becomes headImage.
    this.operateLayout = clOperate;
    this.headFrame = flHead;
    this.ivCopy = ivCopy;
    this.headImage = ivHead;
    this.headBorderImage = ivHeadBorder;
    this.levelIconImage = ivIconLevel;
    this.nobleIconImage = ivNobleIcon;
    this.roleFlagImage = ivRoleFlag;
    this.userTypeImage = ivUserType;
    this.llFlag = llFlag;
    this.llInfo = llInfo;
    this.levelLayout = llLevel;
    this.llName = llName;
    this.splitView1 = splitView1;
    this.splitView2 = splitView2;
    this.atText = tvAt;
    this.fansText = tvFans;
    this.followText = tvFollow;
    this.followCountText = tvFollowCount;
    this.idText = tvId;
    this.levelText = tvLevel;
    this.mgrText = tvMgr;
    this.nameText = tvName;
    this.privateText = tvPrivate;
    this.reportText = tvReport;
    this.sendGiftText = tvSendGift;
    this.sexText = tvSex;
    this.signText = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back detached and its layout_ attributes are not
   * turned into layout parameters until it is added to a container that supplies them.
   */
  @NonNull
  public static RmDialogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmDialogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here even when attachToParent is true; passing parent still lets
    // it build layout parameters for the root, and the attach itself is done by addView below.
    View root = inflater.inflate(R.layout.rm_dialog_audience_info, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly;
    // with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RmDialogAudienceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id, so only that one is
      // reported even if later ids are also missing.
      id = R.id.cl_operate;
      LinearLayout clOperate = ViewBindings.findChildViewById(rootView, id);
      if (clOperate == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_border;
      CircleImageView ivHeadBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBorder == null) {
        break missingId;
      }

      id = R.id.iv_icon_level;
      ImageView ivIconLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLevel == null) {
        break missingId;
      }

      id = R.id.iv_noble_icon;
      ImageView ivNobleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleIcon == null) {
        break missingId;
      }

      id = R.id.iv_role_flag;
      ImageView ivRoleFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleFlag == null) {
        break missingId;
      }

      id = R.id.iv_user_type;
      ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.split_view1;
      LinearLayout splitView1 = ViewBindings.findChildViewById(rootView, id);
      if (splitView1 == null) {
        break missingId;
      }

      id = R.id.split_view2;
      LinearLayout splitView2 = ViewBindings.findChildViewById(rootView, id);
      if (splitView2 == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mgr;
      TextView tvMgr = ViewBindings.findChildViewById(rootView, id);
      if (tvMgr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null; the cast throws
      // ClassCastException if the root of the given tree is not a ConstraintLayout.
      return new RmDialogAudienceInfoBinding((ConstraintLayout) rootView, clOperate, flHead, ivCopy,
          ivHead, ivHeadBorder, ivIconLevel, ivNobleIcon, ivRoleFlag, ivUserType, llFlag, llInfo,
          llLevel, llName, splitView1, splitView2, tvAt, tvFans, tvFollow, tvFollowCount, tvId,
          tvLevel, tvMgr, tvName, tvPrivate, tvReport, tvSendGift, tvSex, tvSign);
    }
    // getResourceName turns the integer id into its full name; e.g. when iv_copy is absent,
    // cl_operate and fl_head are found, id is left at R.id.iv_copy, and the message ends with the
    // package name followed by ":id/iv_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

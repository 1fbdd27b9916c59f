/*
 * Gives typed access to the views of the rm_activity_room layout. Callers either inflate that
 * layout through one of the inflate methods or hand an already inflated root to bind. Both paths
 * end in bind, which looks up each required view by resource id in a fixed order and passes the
 * results to the constructor. The resulting object holds only final references, so it reflects the
 * view tree as it was at bind time, and getRoot returns the outer FrameLayout. If any required id
 * is absent beneath the root, bind throws instead of returning a partly filled binding.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.ui.widget.GiftFloatAnimLayout;
import com.ixririo.yyds.room.ui.widget.RoomAnimView;
import com.ixririo.yyds.room.ui.widget.RoomMicSetView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view in the room layout, plus the nested binding for the
 * gift combo section. Instances normally come from bind, which makes sure every view was found
 * before the constructor runs.
 */
public final class RmActivityRoomBinding implements ViewBinding {
  /**
   * The outer FrameLayout that bind received. It is the only field not looked up by id, and
   * getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoomAnimView animationView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Bound from R.id.et_content. Several fields below have names that differ from their ids, so the
   * constructor assignments are the place to check which id feeds which field.
   */
  @NonNull
  public final AppCompatEditText contentEditText;

  @NonNull
  public final FrameLayout inputContainer;

  /**
   * Bound from R.id.fl_lottery. It is a separate view from lotteryContainer, which comes from
   * R.id.ll_lottery_container.
   */
  @NonNull
  public final FrameLayout lotteryLayout;

  @NonNull
  public final FrameLayout roomMsgContainer;

  /**
   * Typed as the hdodenhof CircleImageView, so the layout must place that class or a subclass at
   * R.id.iv_anchor_head_top, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView anchorHeadTop;

  @NonNull
  public final ImageView closeLotteryButton;

  @NonNull
  public final CircleImageView ivEnterEffectsAvatar;

  @NonNull
  public final ImageView ivEnterEffectsIconLevel;

  @NonNull
  public final ImageView goodIdIcon;

  @NonNull
  public final ImageView roomCloseVoice;

  @NonNull
  public final ImageView roomGiftIcon;

  @NonNull
  public final ImageView roomLotteryIcon;

  @NonNull
  public final ImageView roomMoreIcon;

  @NonNull
  public final ImageView roomMoreFuncIcon;

  @NonNull
  public final ImageView ivRoomMsg;

  @NonNull
  public final ImageView ivSendVoice;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Unlike the other fields this is a binding object rather than a View. It is created by
   * RmLayoutGiftComboBinding.bind on the view found under R.id.layout_gift_combo.
   */
  @NonNull
  public final RmLayoutGiftComboBinding giftComboBinding;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutRmgList;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout llEnterEffectsLevel;

  @NonNull
  public final LinearLayout llFloatContent;

  /**
   * The lookup in bind casts the view at R.id.ll_lottery_container to FrameLayout, so the layout
   * must place a FrameLayout or subclass there; any other type fails with a ClassCastException
   * during bind.
   */
  @NonNull
  public final FrameLayout lotteryContainer;

  @NonNull
  public final LinearLayout llRightOperate;

  @NonNull
  public final LinearLayout roomContributeLayout;

  @NonNull
  public final LinearLayout llRoomHot;

  @NonNull
  public final LinearLayout hourRankingLayout;

  @NonNull
  public final RelativeLayout enterEffectsLayout;

  @NonNull
  public final GiftFloatAnimLayout giftFloatAnimLayout;

  @NonNull
  public final RelativeLayout rlTopInfo;

  /**
   * Bound from R.id.room_micro_seat.
   */
  @NonNull
  public final RoomMicSetView micSeatView;

  /**
   * A plain View bound from R.id.room_msg_reddot, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View unreadDot;

  @NonNull
  public final View roomTagView;

  @NonNull
  public final RecyclerView hotRoomList;

  @NonNull
  public final RecyclerView msgList;

  /**
   * anchorIdText and anchorNameText come from R.id.tv_anchor_id and R.id.tv_anchor_name_top
   * respectively.
   */
  @NonNull
  public final TextView anchorIdText;

  @NonNull
  public final TextView anchorNameText;

  @NonNull
  public final TextView tvEnterEffectsLevel;

  @NonNull
  public final TextView tvEnterEffectsName;

  @NonNull
  public final TextView tvMoreMsg;

  @NonNull
  public final TextView tvRightHotLbl;

  @NonNull
  public final TextView roomApplyText;

  @NonNull
  public final TextView roomCollectText;

  @NonNull
  public final TextView roomHotValueText;

  @NonNull
  public final TextView inputSendText;

  @NonNull
  public final TextView roomPeopleText;

  @NonNull
  public final TextView roomTipsText;

  @NonNull
  public final TextView topExitText;

  @NonNull
  public final TextView topReportText;

  @NonNull
  public final TextView topShareText;

  @NonNull
  public final TextView topZoomOutText;

  public RmActivityRoomBinding(@NonNull FrameLayout rootView, @NonNull RoomAnimView animationView,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatEditText etContent,
      @NonNull FrameLayout flInputContainer, @NonNull FrameLayout flLottery,
      @NonNull FrameLayout flRoomMsg, @NonNull CircleImageView ivAnchorHeadTop,
      @NonNull ImageView ivCloseLottery, @NonNull CircleImageView ivEnterEffectsAvatar,
      @NonNull ImageView ivEnterEffectsIconLevel, @NonNull ImageView ivGoodid,
      @NonNull ImageView ivRoomCloseVoice, @NonNull ImageView ivRoomGift,
      @NonNull ImageView ivRoomLottery, @NonNull ImageView ivRoomMore,
      @NonNull ImageView ivRoomMoreFunc, @NonNull ImageView ivRoomMsg,
      @NonNull ImageView ivSendVoice, @NonNull ConstraintLayout layoutContent,
      @NonNull RmLayoutGiftComboBinding layoutGiftCombo, @NonNull ConstraintLayout layoutRight,
      @NonNull RelativeLayout layoutRmgList, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEnterEffectsLevel, @NonNull LinearLayout llFloatContent,
      @NonNull FrameLayout llLotteryContainer, @NonNull LinearLayout llRightOperate,
      @NonNull LinearLayout llRoomContribute, @NonNull LinearLayout llRoomHot,
      @NonNull LinearLayout llRoomHourRanking, @NonNull RelativeLayout rlEnterEffects,
      @NonNull GiftFloatAnimLayout rlGiftFloatAnim, @NonNull RelativeLayout rlTopInfo,
      @NonNull RoomMicSetView roomMicroSeat, @NonNull View roomMsgReddot,
      @NonNull View roomTagView, @NonNull RecyclerView rvHotRoom, @NonNull RecyclerView rvMsgList,
      @NonNull TextView tvAnchorId, @NonNull TextView tvAnchorNameTop,
      @NonNull TextView tvEnterEffectsLevel, @NonNull TextView tvEnterEffectsName,
      @NonNull TextView tvMoreMsg, @NonNull TextView tvRightHotLbl,
      @NonNull TextView tvRoomApply, @NonNull TextView tvRoomCollect,
      @NonNull TextView tvRoomHotvalue, @NonNull TextView tvRoomInputSend,
      @NonNull TextView tvRoomPeople, @NonNull TextView tvRoomTips, @NonNull TextView tvTopExit,
      @NonNull TextView tvTopReport, @NonNull TextView tvTopShare, @NonNull TextView tvTopZoomout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.drawerLayout = drawerLayout;
    this.contentEditText = etContent;
    this.inputContainer = flInputContainer;
    this.lotteryLayout = flLottery;
    this.roomMsgContainer = flRoomMsg;
    this.anchorHeadTop = ivAnchorHeadTop;
    this.closeLotteryButton = ivCloseLottery;
    this.ivEnterEffectsAvatar = ivEnterEffectsAvatar;
    this.ivEnterEffectsIconLevel = ivEnterEffectsIconLevel;
    this.goodIdIcon = ivGoodid;
    this.roomCloseVoice = ivRoomCloseVoice;
    this.roomGiftIcon = ivRoomGift;
    this.roomLotteryIcon = ivRoomLottery;
    this.roomMoreIcon = ivRoomMore;
    this.roomMoreFuncIcon = ivRoomMoreFunc;
    this.ivRoomMsg = ivRoomMsg;
    this.ivSendVoice = ivSendVoice;
    this.contentLayout = layoutContent;
    this.giftComboBinding = layoutGiftCombo;
    this.layoutRight = layoutRight;
    this.layoutRmgList = layoutRmgList;
    this.bottomLayout = llBottom;
    this.llEnterEffectsLevel = llEnterEffectsLevel;
    this.llFloatContent = llFloatContent;
    this.lotteryContainer = llLotteryContainer;
    this.llRightOperate = llRightOperate;
    this.roomContributeLayout = llRoomContribute;
    this.llRoomHot = llRoomHot;
    this.hourRankingLayout = llRoomHourRanking;
    this.enterEffectsLayout = rlEnterEffects;
    this.giftFloatAnimLayout = rlGiftFloatAnim;
    this.rlTopInfo = rlTopInfo;
    this.micSeatView = roomMicroSeat;
    this.unreadDot = roomMsgReddot;
    this.roomTagView = roomTagView;
    this.hotRoomList = rvHotRoom;
    this.msgList = rvMsgList;
    this.anchorIdText = tvAnchorId;
    this.anchorNameText = tvAnchorNameTop;
    this.tvEnterEffectsLevel = tvEnterEffectsLevel;
    this.tvEnterEffectsName = tvEnterEffectsName;
    this.tvMoreMsg = tvMoreMsg;
    this.tvRightHotLbl = tvRightHotLbl;
    this.roomApplyText = tvRoomApply;
    this.roomCollectText = tvRoomCollect;
    this.roomHotValueText = tvRoomHotvalue;
    this.inputSendText = tvRoomInputSend;
    this.roomPeopleText = tvRoomPeople;
    this.roomTipsText = tvRoomTips;
    this.topExitText = tvTopExit;
    this.topReportText = tvTopReport;
    this.topShareText = tvTopShare;
    this.topZoomOutText = tvTopZoomout;
  }

  /**
   * Fulfils ViewBinding by returning the FrameLayout passed to bind, narrowing the declared return
   * type from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no LayoutParams from a container
   * and is not attached, so the caller must add it to a window or view hierarchy itself.
   */
  @NonNull
  public static RmActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root by hand when attachToParent is true. Keeping the add separate means bind always receives
   * the layout's own root, not the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static RmActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rm_activity_room, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException, so the
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child by id and stops at the first one that is absent. It then casts
   * rootView to FrameLayout for the constructor, so a root of another type fails with a
   * ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static RmActivityRoomBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id that was not
    // found, and the error message can name it.
    int id;
    // Labelled block used as the single exit for every failed lookup: a break skips the return at
    // its end and falls through to the throw below.
    missingId: {
      id = R.id.animation_view;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. The result is cast to the
      // declared local type at this assignment.
      RoomAnimView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_input_container;
      FrameLayout flInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInputContainer == null) {
        break missingId;
      }

      id = R.id.fl_lottery;
      FrameLayout flLottery = ViewBindings.findChildViewById(rootView, id);
      if (flLottery == null) {
        break missingId;
      }

      id = R.id.fl_room_msg;
      FrameLayout flRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (flRoomMsg == null) {
        break missingId;
      }

      id = R.id.iv_anchor_head_top;
      CircleImageView ivAnchorHeadTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorHeadTop == null) {
        break missingId;
      }

      id = R.id.iv_close_lottery;
      ImageView ivCloseLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLottery == null) {
        break missingId;
      }

      id = R.id.iv_enter_effects_avatar;
      CircleImageView ivEnterEffectsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterEffectsAvatar == null) {
        break missingId;
      }

      id = R.id.iv_enter_effects_icon_level;
      ImageView ivEnterEffectsIconLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterEffectsIconLevel == null) {
        break missingId;
      }

      id = R.id.iv_goodid;
      ImageView ivGoodid = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodid == null) {
        break missingId;
      }

      id = R.id.iv_room_close_voice;
      ImageView ivRoomCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCloseVoice == null) {
        break missingId;
      }

      id = R.id.iv_room_gift;
      ImageView ivRoomGift = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomGift == null) {
        break missingId;
      }

      id = R.id.iv_room_lottery;
      ImageView ivRoomLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLottery == null) {
        break missingId;
      }

      id = R.id.iv_room_more;
      ImageView ivRoomMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMore == null) {
        break missingId;
      }

      id = R.id.iv_room_more_func;
      ImageView ivRoomMoreFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMoreFunc == null) {
        break missingId;
      }

      id = R.id.iv_room_msg;
      ImageView ivRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMsg == null) {
        break missingId;
      }

      id = R.id.iv_send_voice;
      ImageView ivSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSendVoice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_gift_combo;
      // Looked up as a plain View because it is only handed to the nested bind call, never stored
      // directly.
      View layoutGiftCombo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCombo == null) {
        break missingId;
      }
      // The field keeps the nested binding, not the View. Callers reach the combo views through
      // giftComboBinding, and its root through that binding's own getRoot.
      RmLayoutGiftComboBinding binding_layoutGiftCombo = RmLayoutGiftComboBinding.bind(layoutGiftCombo);

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_rmg_list;
      RelativeLayout layoutRmgList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRmgList == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_enter_effects_level;
      LinearLayout llEnterEffectsLevel = ViewBindings.findChildViewById(rootView, id);
      if (llEnterEffectsLevel == null) {
        break missingId;
      }

      id = R.id.ll_float_content;
      LinearLayout llFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (llFloatContent == null) {
        break missingId;
      }

      id = R.id.ll_lottery_container;
      FrameLayout llLotteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryContainer == null) {
        break missingId;
      }

      id = R.id.ll_right_operate;
      LinearLayout llRightOperate = ViewBindings.findChildViewById(rootView, id);
      if (llRightOperate == null) {
        break missingId;
      }

      id = R.id.ll_room_contribute;
      LinearLayout llRoomContribute = ViewBindings.findChildViewById(rootView, id);
      if (llRoomContribute == null) {
        break missingId;
      }

      id = R.id.ll_room_hot;
      LinearLayout llRoomHot = ViewBindings.findChildViewById(rootView, id);
      if (llRoomHot == null) {
        break missingId;
      }

      id = R.id.ll_room_hour_ranking;
      LinearLayout llRoomHourRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRoomHourRanking == null) {
        break missingId;
      }

      id = R.id.rl_enter_effects;
      RelativeLayout rlEnterEffects = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterEffects == null) {
        break missingId;
      }

      id = R.id.rl_gift_float_anim;
      GiftFloatAnimLayout rlGiftFloatAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftFloatAnim == null) {
        break missingId;
      }

      id = R.id.rl_top_info;
      RelativeLayout rlTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopInfo == null) {
        break missingId;
      }

      id = R.id.room_micro_seat;
      RoomMicSetView roomMicroSeat = ViewBindings.findChildViewById(rootView, id);
      if (roomMicroSeat == null) {
        break missingId;
      }

      id = R.id.room_msg_reddot;
      // Kept as a plain View, so any view class at this id is accepted without a cast failure.
      View roomMsgReddot = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgReddot == null) {
        break missingId;
      }

      id = R.id.room_tag_view;
      View roomTagView = ViewBindings.findChildViewById(rootView, id);
      if (roomTagView == null) {
        break missingId;
      }

      id = R.id.rv_hot_room;
      RecyclerView rvHotRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvHotRoom == null) {
        break missingId;
      }

      id = R.id.rv_msg_list;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.tv_anchor_id;
      TextView tvAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorId == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name_top;
      TextView tvAnchorNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNameTop == null) {
        break missingId;
      }

      id = R.id.tv_enter_effects_level;
      TextView tvEnterEffectsLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEffectsLevel == null) {
        break missingId;
      }

      id = R.id.tv_enter_effects_name;
      TextView tvEnterEffectsName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEffectsName == null) {
        break missingId;
      }

      id = R.id.tv_more_msg;
      TextView tvMoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMsg == null) {
        break missingId;
      }

      id = R.id.tv_right_hot_lbl;
      TextView tvRightHotLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHotLbl == null) {
        break missingId;
      }

      id = R.id.tv_room_apply;
      TextView tvRoomApply = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomApply == null) {
        break missingId;
      }

      id = R.id.tv_room_collect;
      TextView tvRoomCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCollect == null) {
        break missingId;
      }

      id = R.id.tv_room_hotvalue;
      TextView tvRoomHotvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomHotvalue == null) {
        break missingId;
      }

      id = R.id.tv_room_input_send;
      TextView tvRoomInputSend = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInputSend == null) {
        break missingId;
      }

      id = R.id.tv_room_people;
      TextView tvRoomPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPeople == null) {
        break missingId;
      }

      id = R.id.tv_room_tips;
      TextView tvRoomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTips == null) {
        break missingId;
      }

      id = R.id.tv_top_exit;
      TextView tvTopExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopExit == null) {
        break missingId;
      }

      id = R.id.tv_top_report;
      TextView tvTopReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTopReport == null) {
        break missingId;
      }

      id = R.id.tv_top_share;
      TextView tvTopShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTopShare == null) {
        break missingId;
      }

      id = R.id.tv_top_zoomout;
      TextView tvTopZoomout = ViewBindings.findChildViewById(rootView, id);
      if (tvTopZoomout == null) {
        break missingId;
      }

      // Reached only after all 54 lookups returned non-null views. Each one is passed in the same
      // order as the constructor's parameters, with the nested gift combo binding in place of its
      // View.
      return new RmActivityRoomBinding((FrameLayout) rootView, animationView, drawerLayout,
          etContent, flInputContainer, flLottery, flRoomMsg, ivAnchorHeadTop, ivCloseLottery,
          ivEnterEffectsAvatar, ivEnterEffectsIconLevel, ivGoodid, ivRoomCloseVoice, ivRoomGift,
          ivRoomLottery, ivRoomMore, ivRoomMoreFunc, ivRoomMsg, ivSendVoice, layoutContent,
          binding_layoutGiftCombo, layoutRight, layoutRmgList, llBottom, llEnterEffectsLevel,
          llFloatContent, llLotteryContainer, llRightOperate, llRoomContribute, llRoomHot,
          llRoomHourRanking, rlEnterEffects, rlGiftFloatAnim, rlTopInfo, roomMicroSeat,
          roomMsgReddot, roomTagView, rvHotRoom, rvMsgList, tvAnchorId, tvAnchorNameTop,
          tvEnterEffectsLevel, tvEnterEffectsName, tvMoreMsg, tvRightHotLbl, tvRoomApply,
          tvRoomCollect, tvRoomHotvalue, tvRoomInputSend, tvRoomPeople, tvRoomTips, tvTopExit,
          tvTopReport, tvTopShare, tvTopZoomout);
    }
    // Converts the last id tried into its full resource name. For example, if animation_view and
    // drawer_layout were found but et_content was not, id still equals R.id.et_content and the
    // message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a NullPointerException rather than returning a binding with a null field,
    // since every field is declared @NonNull. No id after the missing one was looked up, so only
    // the first absent view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows a voice room's seats: the host (seat 0) in a header with avatar, name, gift value and a
 * speaking wave, and the other seats in a four-column grid whose adapter position is the seat
 * index minus one. Seat clicks, header clicks and dialog callbacks pick an authority level from
 * the caller's role and route through RoomManager's seat, media and session managers to the
 * presenter. Room attribute changes redraw the host header and reload the grid, and sound-level
 * events toggle the wave animations. The two event listeners are registered while the view is
 * attached, and setPresenter must run before anything that calls the presenter.
 */
package com.ixririo.yyds.room.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import chat.room.ChatRoomPresenter;

import room.enteranim.AvatarUrlHelper;
import app.callback.InitCallback;
import invite.InviteListListener;
import app.room2.RoomDialogController;
import app.room2.RoomSeatSync;
import app.room2.SeatInviteManager;
import app.room2.SeatManager;
import app.rtc.RtcEventHandler;
import app.rtc.RtcManager;
import app.svga.RoomSvgaPlayer;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.ViewHelper;
import app.zim.ZimEventHandler;
import app.zim.ZimManager;

import com.opensource.svgaplayer.SVGAImageView;
import com.ixririo.yyds.core.Env;
import com.ixririo.yyds.core.RouterHelper;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.core.utils.ImageLoader;
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter;
import com.ixririo.yyds.core.widget.rv.RecycleGridDivider;
import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.adapter.RoomMicSeatAdapter;
import com.ixririo.yyds.room.dialog.DialogClickListener;
import com.ixririo.yyds.room.dialog.MicSeatOperateDialog;
import com.ixririo.yyds.room.dialog.RoomAudienceInfoDialog;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.RoomAttributes;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.Seat;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are public and shared with the anonymous listeners created below; the view references are
 * filled once by initView.
 */
public class RoomMicSetView extends FrameLayout {
  public ImageView anchorHead;
  public ImageView anchorHeadBg;
  public TextView anchorName;
  public TextView anchorGift;
  public RecyclerView seatList;
  public LinearLayout anchorHeat;
  public SVGAImageView waveView;
  /**
   * Holds seats 1 onward, so seat index n sits at adapter position n - 1; seat 0 is drawn by the
   * header views instead.
   */
  public RoomMicSeatAdapter seatAdapter;
  /**
   * Set by setRoomID or copied from the presenter in setPresenter.
   */
  public String roomId;
  /**
   * Added to the ZIM callback hub in onAttachedToWindow and removed in onDetachedFromWindow,
   * together with soundWaveListener.
   */
  public ZimEventHandler attributesListener;
  public RtcEventHandler soundWaveListener;
  /**
   * Used without null checks by refresh, seat actions and dialog callbacks, so it must be set
   * through setPresenter first.
   */
  public ChatRoomPresenter presenter;

  public RoomMicSetView(@NonNull Context context) {
    this(context, null);
  }

  public RoomMicSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoomMicSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout must be inflated before initView, because initView looks up its children by id.
    inflate(context, R.layout.rm_layout_room_mic_set, this);
    initView(context);
    // Any room attribute change redraws the whole view through refresh rather than patching single
    // seats.
    attributesListener = new ZimEventHandler(roomId, 2000) {
      @Override
      public void onRoomAttributesUpdated(ZIM zim, ZIMRoomAttributesUpdateInfo info, String roomID) {
        super.onRoomAttributesUpdated(zim, info, roomID);
        LogUtils.INSTANCE.debug("onRoomAttributesUpdated roomID=" + roomID);
        refresh();
      }
    };
    // Sound levels arrive either already keyed by seat index or keyed by stream ID; both paths end
    // in onSoundWaveUpdate.
    soundWaveListener = new RtcEventHandler(roomId, 2000) {
      @Override
      public void onSeatSoundLevelUpdate(HashMap<Integer, Float> audioLevels) {
        super.onSeatSoundLevelUpdate(audioLevels);
        onSoundWaveUpdate(audioLevels);
      }

      @Override
      public void onStreamSoundLevelUpdate(HashMap<String, Float> audioVolumeList) {
        super.onStreamSoundLevelUpdate(audioVolumeList);
        // The gift manager is asked to turn stream IDs into user IDs, and the seat manager turns
        // those into seat indices.
        RoomManager.getInstance().withGiftManager(giftManager -> {
          RoomManager.getInstance().withSeatManager(seatManager -> mapWaveToSeats(audioVolumeList, giftManager, seatManager));
        });
      }

    };
  }

  /**
   * Binds the header views, builds the seat grid and installs the click handlers; called once from
   * the constructor.
   */
  public final void initView(Context context) {
    anchorHead = findViewById(R.id.iv_anchor_head);
    anchorName = findViewById(R.id.tv_anchor_name);
    anchorGift = findViewById(R.id.iv_anchor_gift);
    seatList = findViewById(R.id.rv_micro_seat);
    anchorHeat = findViewById(R.id.ll_anchor_heat);
    anchorHeadBg = findViewById(R.id.iv_anchor_head_bg);
    seatAdapter = new RoomMicSeatAdapter(context);
    seatAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Seat>() {
      @Override
      public void onItemClick(Seat seat, int position) {
        onSeatClicked(position, seat);
      }
    });
    // Four columns, so eight non-host seats fill two rows.
    seatList.setLayoutManager(new GridLayoutManager(context, 4));
    seatList.setAdapter(seatAdapter);
    // 16 dp spacing between grid cells, with no header or footer rows excluded.
    RecycleGridDivider decoration = new RecycleGridDivider(ScreenUtils.dp2px(context, 16.0F), false);
    decoration.setHeadFootCount(0, 0);
    seatList.addItemDecoration(decoration);
    ((SimpleItemAnimator) seatList.getItemAnimator()).setSupportsChangeAnimations(false);

    // Only users who are not the room owner get the host's info dialog when tapping the header.
    findViewById(R.id.layout_anchor_head).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!RoomManager.getInstance().isSelfRoomOwner()) {
          RoomManager.getInstance().withSeatManager(seatManager -> {
            String userId = null;
            if (seatManager.getHostSeat() != null && seatManager.getHostSeat().getUser() != null) {
              userId = seatManager.getHostSeat().getUser().getId();
            }
            // Seat index 0 is the host seat; authority -1 and both false flags differ from the
            // values used for grid seats.
            openInfoDialog(0, seatManager.getHostSeat(), -1, userId, false, false);
          });
        }
      }
    });

    waveView = findViewById(R.id.iv_wave);
  }

  /**
   * 处理点击事件
   */
  public final void onSeatClicked(int index, Seat seat) {
    // Converts the adapter position to a seat index, e.g. tapping the third cell (position 2)
    // targets seat 3.
    int seatIndex = index + 1;
    // The owner passes authority 99, and an occupied seat opens the info dialog even when the
    // owner sits there; inviting seats ignore taps in every role.
    if (RoomManager.getInstance().isSelfRoomOwner()) {
      if (seat.getStatus() == Seat.SeatStatus.INVITING.status) {
        return;
      } else if (seat.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
        showOccupiedSeatInfo(seatIndex, seat, 99);
      } else if (seat.getStatus() == Seat.SeatStatus.VACANT.status
          || seat.getStatus() == Seat.SeatStatus.CLOSED.status
          || seat.getStatus() == Seat.SeatStatus.BOSSPOS.status) {
        openSeatMenu(seatIndex, seat, 99);
      }
    } else if (RoomManager.getInstance().isSelfManager()) {

      // Managers pass authority 2 and get the seat menu directly on their own seat instead of the
      // info dialog.
      if (seat.getStatus() == Seat.SeatStatus.INVITING.status) {
        return;
      } else if (seat.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
        if (seat.isSelf()) {
          openSeatMenu(seatIndex, seat, 2);
        } else {
          showOccupiedSeatInfo(seatIndex, seat, 2);
        }
      } else if (seat.getStatus() == Seat.SeatStatus.VACANT.status
          || seat.getStatus() == Seat.SeatStatus.CLOSED.status
          || seat.getStatus() == Seat.SeatStatus.BOSSPOS.status) {
        openSeatMenu(seatIndex, seat, 2);
      }
    } else {
      // Everyone else passes authority 0; only vacant and boss-position seats open the menu.
      if (seat.getStatus() == Seat.SeatStatus.INVITING.status) {
        return;
      } else if (seat.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
        if (seat.isSelf()) {
          openSeatMenu(seatIndex, seat, 0);
        } else {
          showOccupiedSeatInfo(seatIndex, seat, 0);
        }
      } else if (seat.getStatus() == Seat.SeatStatus.VACANT.status
          || seat.getStatus() == Seat.SeatStatus.BOSSPOS.status) {
        // Guests get no menu on a closed seat
        openSeatMenu(seatIndex, seat, 0);
      }
    }

  }

  /**
   * Used by the menu's take-seat action: a null seat does nothing and an occupied seat shows a
   * toast instead of calling the presenter.
   */
  public final void upSeatIfVacant(int seatIndex, Seat item) {
    if (item == null) {
      return;
    }
    if (item.getUser() != null) {
      LogUtils.INSTANCE.debug("innerManagerUpSeat 上麦申请失败原因：麦位已被占用");
      ToastUtils.show(Env.Companion.getLazyInstance().getApplication(), "上麦失败，麦位已被占用");
      return;
    }
    // The seat index is the one from the click (adapter position + 1).
    presenter.takeSeat(seatIndex);
  }

  /**
   * Extracts the occupant's ID, or null for an empty seat, and opens the seat operation menu.
   */
  public final void openSeatMenu(int seatIndex, Seat item, int authority) {
    String userId = null;
    if (item != null && item.getUser() != null) {
      userId = item.getUser().getId();
    }
    showSeatMenu(seatIndex, item, authority, userId);
  }

  /**
   * Called for the leave-seat action; only acts when the seat has a user, passing that user's ID
   * with the seat index to presenter.lockSeatIndex.
   */
  public final void downSeat(int seatIndex, Seat item) {
    if (item != null
        && item.getUser() != null) {
      presenter.lockSeatIndex(seatIndex, item.getUser().getId());
    }
  }

  /**
   * Opens the report page for a user; does nothing when RoomManager has no room info.
   */
  public final void reportUser(String userId) {
    if (RoomManager.getInstance().getRoomInfo() == null) {
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("complaintType", "1");
    // The ID is sent as a number, so a non-numeric userId makes Integer.valueOf throw
    // NumberFormatException.
    map.put("destId", Integer.valueOf(userId));
    RouterHelper.INSTANCE.openPage(map, RouterHelper.INSTANCE.getReportViolationsUrl());
  }

  /**
   * Runs on every attribute update and reloads host header and seat grid from the seat manager.
   */
  public void refresh() {
    LogUtils.INSTANCE.debug("updateMicList");
    RoomManager.getInstance().withSeatManager(this::bindHostSeat);
  }

  /**
   * Draws the header from seat 0 of the current room attributes, then replaces the adapter items
   * with the presenter's seat list.
   */
  private void bindHostSeat(SeatManager seatManager) {
    RoomAttributes attributes = seatManager.getRoomAttributes();
    // Seat 0 is read without a null check, so the room attributes must contain it.
    RoomUserInfo host = attributes.getSeat(0).getUser();
    if (host != null) {
      LogUtils.INSTANCE.debug("updateMicList url=" + host.getUserIcon() + ", host.getName()=" + host.getName());
      ImageLoader.getInstance().displayImage(host.getUserIcon(), anchorHead);
      anchorHeadBg.setVisibility(VISIBLE);
      // The background image URL is built from the host's user ID, not taken from the user info.
      ImageLoader.createBuilder().setUrl(AvatarUrlHelper.INSTANCE.getAvatarUrl(host.getId())).setTargetView(anchorHeadBg).load();
      anchorName.setVisibility(VISIBLE);
      anchorName.setText(host.getName());
      anchorGift.setText(host.getGiftValue() + "");
      // The heat row appears only when the seat manager allows gift values to be shown.
      anchorHeat.setVisibility(seatManager.isCanShowGiftValue() ? VISIBLE : INVISIBLE);
      host.getMicOn();
      // Loads the host's wave animation from a URL derived from the host ID into waveView, with a
      // bundled default asset name set on the loader.
      new RoomSvgaPlayer.SvgaLoader().setContext(getContext()).setAssetName("default_wave.svga").startLoading(AvatarUrlHelper.INSTANCE.getWaveUrl(host.getId()), waveView);
    } else {
      // With no host the header shows the plain mic icon and hides name, heat, background and
      // wave.
      anchorHead.setImageResource(R.mipmap.rm_icon_mic);
      anchorHeat.setVisibility(INVISIBLE);
      anchorName.setVisibility(INVISIBLE);
      anchorHeadBg.setVisibility(INVISIBLE);
      waveView.setVisibility(INVISIBLE);
    }

    LogUtils.INSTANCE.debug("updateMicList serializeMap=" + attributes.getSerializeMap());

    // Grid items are replaced wholesale from the presenter, which requires setPresenter to have
    // been called.
    if (seatAdapter != null) {
      List<Seat> seats = presenter.getSeatList(false);
      seatAdapter.setItems(seats);
    }
  }

  /**
   * Takes sound levels keyed by seat index: key 0 drives the header wave, and every other key
   * drives the wave inside grid cell key - 1.
   */
  public void onSoundWaveUpdate(HashMap<Integer, Float> waves) {
    if (waves == null) {
      return;
    }

    // Read outside the lambda so the header wave is only touched when the map includes seat 0.
    Float hostWave = waves.get(0);
    RoomManager.getInstance().withSeatManager(seatManager -> {
      if (hostWave != null) {
        // A level above 1 counts as speaking, e.g. 0.5 hides the wave and 3.0 shows it, but only
        // while seat 0 has a user.
        if (seatManager.getRoomAttributes().getSeat(0).getUser() != null && hostWave > 1) {
          waveView.setVisibility(VISIBLE);
        } else {
          waveView.setVisibility(INVISIBLE);
        }
      }

      // Each entry is handled on its own; entries with null levels are skipped.
      for (Map.Entry<Integer, Float> entry : waves.entrySet()) {
        if (entry.getValue() == null) {
          continue;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) seatList.getLayoutManager();
        if (layoutManager == null) {
          continue;
        }
        layoutManager.findViewByPosition(entry.getKey() - 1);
        // Cells that the adapter has no holder for are skipped, so their wave keeps its last
        // visibility.
        BaseRecyclerViewAdapter.BaseViewHolder holder = seatAdapter.getViewHolder(entry.getKey() - 1);
        if (holder == null) {
          continue;
        }
        SVGAImageView svgaImageView = (SVGAImageView) holder.findView(R.id.iv_item_wave);
        // The seat manager is fetched again for each entry before the visibility is decided.
        RoomManager.getInstance().withSeatManager(waveSeatManager -> updateSeatWave(entry, holder, svgaImageView, waveSeatManager));
      }
    });
  }

  /**
   * Opens the info dialog for a seat's occupant with the seat-state flag on; a null seat or empty
   * seat gives a null user ID.
   */
  public final void showOccupiedSeatInfo(int seatIndex, Seat item, int authority) {
    String userId = null;
    if (item != null
        && item.getUser() != null) {
      userId = item.getUser().getId();
    }
    openInfoDialog(seatIndex, item, authority, userId, true, true);
  }

  /**
   * Opens the info dialog for any user: owner gets authority 99, manager 2, others 0, and the
   * isSelf flag is true only for owner and manager.
   */
  public void showUserInfoById(String userId) {
    if (TextUtils.isEmpty(userId)) {
      return;
    }
    int authority;
    boolean isSelf;
    if (RoomManager.getInstance().isSelfRoomOwner()) {
      authority = 99;
      isSelf = true;
    } else if (RoomManager.getInstance().isSelfManager()) {
      authority = 2;
      isSelf = true;
    } else {
      authority = 0;
      isSelf = false;
    }
    // A user not found on any seat gets seat index -1 and a null seat.
    Seat seat = presenter.getSeat2(userId);
    openInfoDialog(seat != null ? seat.getIdx() : -1, seat, authority, userId, isSelf, false);
  }

  /**
   * Listeners are active only while attached, so hidden or removed views receive no room or sound
   * events.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    ZimManager.getInstance().getCallbackHub().addListener(attributesListener);
    RtcManager.getInstance().getListener().addListener(soundWaveListener);
  }

  /**
   * Removes the same listener instances added on attach, so they must not be replaced while
   * attached.
   */
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ZimManager.getInstance().getCallbackHub().removeListener(attributesListener);
    RtcManager.getInstance().getListener().removeListener(soundWaveListener);
  }

  /**
   * Only stores the ID; setPresenter overwrites it with the presenter's room ID.
   */
  public void setRoomID(String roomID) {
    roomId = roomID;
  }

  /**
   * A null presenter is ignored and leaves the previous one in place; otherwise the grid is filled
   * immediately.
   */
  public void setPresenter(ChatRoomPresenter presenter) {
    if(presenter == null) {
      return;
    }
    this.roomId = presenter.getRoomId();
    this.presenter = presenter;
    List<Seat> seatModels = presenter.getSeatList(false);
    seatAdapter.setItems(seatModels);
  }

  /**
   * Redraws the boss seat's cell when that seat is vacant or at its boss position; other states
   * and a missing seat leave it untouched.
   */
  public void setCanShowBossSeat(boolean canShowBossSeat) {

    Seat seat = RoomManager.getInstance().getSeat(RoomAttributes.getBossIndex());
    if (seat == null) {
      return;
    }
    if (seat.getStatus() == Seat.SeatStatus.VACANT.status
        || seat.getStatus() == Seat.SeatStatus.BOSSPOS.status) {
      // Boss index is a seat index, so its adapter position is one lower.
      seatAdapter.notifyItemChanged(RoomAttributes.getBossIndex() - 1);
    }
  }

  /**
   * Asks the session state manager for a seat index and requests that seat, or shows a full-seats
   * toast.
   */
  public void requestAutoUpSeat() {
    RoomManager.getInstance().withSessionStateManager(sessionStateManager -> upSeatIfFree(sessionStateManager));
  }

  /**
   * Returns the window coordinates of the centre of the seat occupied by the user, or (0, 0).
   */
  public float[] getSeatLocation(String userId) {
    // An empty ID, an unseated user or a cell without a holder all return (0, 0).
    if (TextUtils.isEmpty(userId)) {
      return new float[]{0.0F, 0.0F};
    }
    // Searches the seat list from RoomManager (passing true), which includes seat 0, so the host
    // resolves to the header.
    List<Seat> seats = RoomManager.getInstance().getSeats(true);
    if (seats != null && !seats.isEmpty()) {
      int index = -1;
      for (Seat seat : seats) {
        if (seat.getUser() != null && TextUtils.equals(seat.getUser().getId(), userId)) {
          index = seat.getIdx();
          break;
        }
      }
      if (index == -1) {
        return new float[]{0.0F, 0.0F};
      }
      // For the host, e.g. a header at window (100, 200) measuring 80 x 80 returns (140, 240).
      if (index == 0) {
        int[] location = new int[2];
        anchorHead.getLocationInWindow(location);
        return new float[]{location[0] + anchorHead.getMeasuredWidth() / 2.0F,
            location[1] + anchorHead.getMeasuredHeight() / 2.0F};
      }

      // Other seats are located by their grid cell at position index - 1.
      RecyclerView.ViewHolder holder = seatAdapter.getViewHolder(index - 1);
      if (holder == null) {
        return new float[]{0.0F, 0.0F};
      }

      int[] location = new int[2];
      holder.itemView.getLocationInWindow(location);
      // Returns the cell centre: a cell at (20, 500) measuring 60 x 90 gives (50, 545).
      return new float[]{location[0] + holder.itemView.getMeasuredWidth() / 2.0F,
          location[1] + holder.itemView.getMeasuredHeight() / 2.0F};
    }
    return new float[]{0.0F, 0.0F};
  }

  /**
   * Shows a cell's wave only if the seat is occupied, its level exceeds 1 and its user may speak;
   * every other case hides it.
   */
  public static void updateSeatWave(Map.Entry<Integer, Float> entry, BaseRecyclerViewAdapter.BaseViewHolder holder, SVGAImageView svgaImageView, SeatManager seatManager) {
    Seat seatModel = seatManager.getRoomAttributes().getSeat(entry.getKey());
    if (seatModel != null
        && seatModel.getStatus() == Seat.SeatStatus.OCCUPIED.status
        && entry.getValue() > 1
        && seatModel.getUser() != null
        && seatModel.getUser().isCanSpeak()) {
      holder.setVisible(R.id.iv_item_wave, VISIBLE);
    } else {
      holder.setVisible(R.id.iv_item_wave, INVISIBLE);
    }
  }


  /**
   * Fetches the seat manager and checks whether the current user is already seated before
   * applying.
   */
  public void requestUpSeat(int seatIndex) {
    RoomManager.getInstance().withSeatManager(seatManager -> checkUpSeatState(seatIndex, seatManager));
  }

  /**
   * Rebuilds a seat-indexed level map from stream levels, keeping only streams whose user sits on
   * an occupied seat.
   */
  private void mapWaveToSeats(HashMap<String, Float> waves, RoomSeatSync giftManager, SeatManager seatManager) {
    HashMap<Integer, Float> seatMap = new HashMap<>();
    for (Map.Entry<String, Float> entry : waves.entrySet()) {
      // Streams the gift manager cannot match to a user are dropped.
      String userId = giftManager.findUserIdByStream(entry.getKey());
      if (userId != null) {
        Seat seatModel = seatManager.findSeatByUserId(userId);
        if (seatModel != null
            && seatModel.getStatus() == Seat.SeatStatus.OCCUPIED.status) {
          // If two streams map to one seat, the later entry in iteration order wins.
          seatMap.put(seatModel.getIdx(), entry.getValue());
        }
      }
    }
    onSoundWaveUpdate(seatMap);
  }

  /**
   * A user already found on a seat only gets a toast, with the seat index shown when that seat is
   * still inviting; otherwise an application is sent.
   */
  private void checkUpSeatState(int seatIndex, SeatManager seatManager) {
    Seat seat = seatManager.findSeatByUserId(UserData.Companion.getLazyInstance().getUserIdString());
    // 已经在麦位了
    if (seat != null) {
      if (seat.getStatus() == Seat.SeatStatus.INVITING.status) {
        ToastUtils.show(getContext(), String.format(getContext().getString(R.string.rm_already_apply_seat_please_do_not_click_it_again), seat.getIdx()));
      } else {
        ToastUtils.show(getContext(), "您已在麦位");
      }
      return;
    }

    // The session state manager supplies the invite manager that sends the application.
    RoomManager.getInstance().withSessionStateManager(inviteManager -> applyUpSeat(seatIndex, inviteManager));
  }

  /**
   * First dialog action reports the user; second opens the seat menu with the same seat, authority
   * and user ID.
   */
  private void showAudienceInfo(String userId, int authority, boolean isSelf, boolean showSeatState, int seatIndex, Seat seatModel, RoomDialogController mediaManager) {
    mediaManager.showAudienceInfo(getContext(), userId, authority, isSelf, showSeatState, new RoomAudienceInfoDialog.ActionListener() {
      @Override
      public void onFirstAction() {
        reportUser(userId);
      }

      @Override
      public void onSecondAction() {
        showSeatMenu(seatIndex, seatModel, authority, userId);
      }
    });
  }

  /**
   * All dialog entry points go through RoomManager's media manager, which supplies the dialog
   * controller.
   */
  public final void openInfoDialog(int seatIndex, Seat seatModel, int authority, String userId, boolean isSelf, boolean showSeatState) {
    RoomManager.getInstance().withMediaManager(mediaManager -> {
      showAudienceInfo(userId, authority, isSelf, showSeatState, seatIndex, seatModel, mediaManager);
    });
  }

  /**
   * Forwards the speak flag to the presenter unchanged.
   */
  public final void setUserSpeakable(String userId, boolean canSpeak) {
    presenter.silenceUser(userId, canSpeak);
  }

  /**
   * Used for the kick-from-seat action, forwarding the seat index and user ID to
   * presenter.downSeat.
   */
  public final void setSeatUserId(int seatIndex, String userId) {
    presenter.downSeat(seatIndex, userId);
  }

  public final void openSeatPicker(int seatIndex, Seat seatModel) {
    RoomManager.getInstance().withMediaManager(mediaManager -> {
      showSeatPicker(seatIndex, mediaManager);
    });
  }

  /**
   * Shows the invite list for a seat in the hosting activity.
   */
  private void showSeatPicker(int seatIndex, RoomDialogController mediaManager) {
    mediaManager.showInviteList(ViewHelper.INSTANCE.findActivity(this), seatIndex, new InviteListListener() {
      @Override
      @Nullable
      public List<String> getPendingUserIds() {
        // Collects the IDs of every user currently on a grid seat, in grid order; empty seats add
        // nothing.
        RoomMicSeatAdapter adapter = seatAdapter;
        List<Seat> items = adapter.getItems();
        List<String> result = new ArrayList<>();
        for (Seat seatModel : items) {
          if (seatModel != null
              && seatModel.getUser() != null) {
            result.add(seatModel.getUser().getId());
          }
        }
        return result;
      }

      @Override
      public void onInviteSent() {
        RoomMicSeatAdapter adapter = seatAdapter;
        // After an invite the target seat's cell is redrawn at its adapter position (seat index -
        // 1).
        adapter.notifyItemChanged(seatIndex - 1);
      }
    });
  }

  /**
   * Asks for confirmation before kicking a user from the room.
   */
  public final void openConfirmDialog(String userId, Seat seatModel) {
    RoomManager.getInstance().withMediaManager(mediaManager -> {
      showConfirmDialog(userId, seatModel, mediaManager);
    });
  }

  private void showConfirmDialog(String userId, Seat seatModel, RoomDialogController mediaManager) {
    mediaManager.showKickConfirm(ViewHelper.INSTANCE.findActivity(this), null, new DialogClickListener() {
      @Override
      public void onClick(Dialog dialog, View clickTarget) {
        // The kick runs only from the confirm button callback.
        presenter.kickOut(userId, seatModel);
      }
    });
  }

  /**
   * Opens the seat operation menu through the media manager and then the seat manager.
   */
  public final void showSeatMenu(int seatIndex, Seat seatModel, int authority, String userId) {
    RoomManager.getInstance().withMediaManager(mediaManager -> {
      requestSeatOperate(seatModel, authority, userId, seatIndex, mediaManager);
    });
  }

  private void requestSeatOperate(Seat seatModel, int authority, String userId, int seatIndex, RoomDialogController mediaManager) {
    RoomManager.getInstance().withSeatManager(seatManager -> {
      showSeatOperateDialog(mediaManager, seatModel, authority, userId, seatIndex, seatManager);
    });
  }

  /**
   * Maps each menu action to this view's helpers, all bound to the seat index, seat and user ID
   * the menu was opened with.
   */
  private void showSeatOperateDialog(RoomDialogController mediaManager, Seat seatModel, int authority, String userId, int seatIndex, SeatManager seatManager) {
    mediaManager.showMicSeatOperate(ViewHelper.INSTANCE.findActivity(this), seatModel, authority, userId, new MicSeatOperateDialog.MicSeatListenerAdapter() {
      @Override
      public void onTakeSeatSelf() {
        upSeatIfVacant(seatIndex, seatModel);
      }

      @Override
      public void onKickFromRoom() {
        openConfirmDialog(userId, seatModel);
      }

      @Override
      public void onInviteToSeat(String userId) {
        openSeatPicker(seatIndex, seatModel);
      }

      @Override
      public void setMuted(boolean muted) {
        // The dialog's muted flag is passed straight into setUserSpeakable as its canSpeak
        // argument.
        setUserSpeakable(userId, muted);
      }

      @Override
      public void takeSeat() {
        requestUpSeat(seatIndex);
      }

      @Override
      public void kickFromSeat() {
        setSeatUserId(seatIndex, userId);
      }

      @Override
      public void leaveSeat() {
        // Calls the adapter's default behaviour first, then releases the seat.
        super.leaveSeat();
        downSeat(seatIndex, seatModel);
      }

      @Override
      public void setSeatLocked(boolean locked) {
        // The lock change is applied through a freshly fetched seat manager.
        RoomManager.getInstance().withSeatManager(lockSeatManager -> {
          applySeatLock(locked, seatIndex, lockSeatManager);
        });
      }

      @Override
      public void setManager(boolean managed) {
        muteUserMic(userId, managed);
      }
    });
  }

  /**
   * Locking closes the seat and unlocking opens it, both by seat index.
   */
  private static void applySeatLock(boolean locked, int seatIndex, SeatManager seatManager) {
    if (locked) {
      seatManager.closeSeat(seatIndex);
    } else {
      seatManager.openSeat(seatIndex);
    }
  }

  /**
   * Forwards to presenter.setManager with the flag from the menu's setManager action.
   */
  public final void muteUserMic(String userId, boolean setManager) {
    presenter.setManager(userId, setManager);
  }

  /**
   * Nothing happens, and no toast is shown, when canApplySeat rejects the index.
   */
  private void applyUpSeat(int seatIndex, SeatInviteManager sessionManager) {
    if (sessionManager.canApplySeat(seatIndex)) {
      sessionManager.applySeat(seatIndex, new InitCallback() {
        @Override
        public void onResult(int code) {
          // Codes 0 and -6000001 both show the wait-for-confirmation message, -6000005 shows a
          // generic failure, and any other code is shown formatted into the error string.
          if (code == 0) {
            ToastUtils.show(getContext(), getContext().getString(R.string.rm_already_apply_seat_please_wait_anchor_confirm));
          } else if (code == -6000001) {
            ToastUtils.show(getContext(), getContext().getString(R.string.rm_already_apply_seat_please_wait_anchor_confirm));
          } else if (code == -6000005) {
            ToastUtils.show(getContext(), "申请上麦失败");
          } else {
            ToastUtils.show(getContext(), String.format(getContext().getString(R.string.rm_apply_seat_fail_error_code), code));
          }
        }
      });
    }
  }

  /**
   * Uses the invite manager's current seat index as the target.
   */
  private void upSeatIfFree(SeatInviteManager inviteManager) {
    int freeIndex = inviteManager.getCurrentSeatIndex();
    // Index 0 or below shows the full-seats toast, e.g. 3 requests seat 3 and 0 does not request.
    if (freeIndex >= 1) {
      requestUpSeat(freeIndex);
    } else {
      ToastUtils.show(getContext(), "麦位已满");
    }
  }

}

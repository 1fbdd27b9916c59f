/*
 * Runs the voice chat room screen, linking the room view to the presenter, the RoomManager state
 * holders and the IM message stream. onCreate reads the room id, creates the presenter, wires the
 * views and the emoji keyboard, starts the foreground RoomService and subscribes to MessageBus
 * channels. Incoming IM messages arrive through onReceiveMessages. Text becomes chat rows, and
 * command messages go to handleCommandMessage, which dispatches on a "cmd_" prefix to update
 * member and seat state and then refresh the seat view. Sending a gift has two halves:
 * sendGiftLocal adds a local row and starts the animation, and the animation's callback broadcasts
 * the command through sendGiftMessage. leaveRoom minimises the room and saves its messages, while
 * exitRoom quits it outright.
 */
package com.ixririo.yyds.room.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import chat.room.ChatRoomPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.velvotor.yyds.flutterchannel.FlutterNotify;
import com.velvotor.yyds.flutterchannel.FlutterShare;
import com.ixririo.yyds.core.BaseActivity;
import com.ixririo.yyds.core.RouterHelper;
import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.core.keyboard.EmojiItem;
import com.ixririo.yyds.core.keyboard.EmojiKeyboard;
import com.ixririo.yyds.core.keyboard.EmojiManager;
import com.ixririo.yyds.core.service.IRoomComponentService;
import com.ixririo.yyds.core.utils.ImageLoader;
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter;
import com.ixririo.yyds.core.widget.rv.RecycleGridDivider;
import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.adapter.RoomChatMsgAdapter;
import com.ixririo.yyds.room.adapter.RoomHotAdapter;
import com.ixririo.yyds.room.databinding.RmActivityRoomBinding;
import com.ixririo.yyds.room.dialog.ClearGiftDialog;
import com.ixririo.yyds.room.dialog.CommonDialog;
import com.ixririo.yyds.room.dialog.DialogClickListener;
import com.ixririo.yyds.room.dialog.GiftDialog;
import com.ixririo.yyds.room.dialog.MoreFuncDialog;
import com.ixririo.yyds.room.dialog.PermissionTipsDialog;
import com.ixririo.yyds.room.dialog.RoomPeerChatMsgListDialog;
import com.ixririo.yyds.room.dialog.UserKickoutDialog;
import com.ixririo.yyds.room.dialog.VolumeDialog;
import com.ixririo.yyds.room.help.RoomGiftComboHelper;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.ChatMsgData;
import com.ixririo.yyds.room.model.GiftModel;
import com.ixririo.yyds.room.model.MsgExtendedData;
import com.ixririo.yyds.room.model.RoomInfo;
import com.ixririo.yyds.room.model.RoomUserExtendedData;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.Seat;
import com.ixririo.yyds.room.service.RoomService;

import app.svga.MentionHighlighter;
import app.svga.RoomSvgaPlayer;
import app.svga.UiHelper;

import app.room2.RoomHolder;
import app.room2.RoomMemberManager;
import app.room2.SeatInviteManager;
import app.room2.SeatManager;

import app.rtc.RtcManager;

import app.recycle.ViewRecycler;

import app.util.ActivityGuard;
import app.util.DeviceUtils;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.UiHandler;

import app.statusbar.StatusBarUtils;

import app.room.RoomApi;

import room.enteranim.EnterEffectManager;
import room.enteranim.RoomErrorHandler;

import share.ShareParams;

import io.flutter.plugin.common.BinaryMessenger;

import boost.FlutterEngineHolder;

import permission.ConfirmDialogHelper;

import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessageType;

import app.activities.EventBase;

import app.dialog.MessageDialog;

import bus.MessageBus;

import app.net.ApiCallback;

import app.listener.AudienceListListener;
import app.listener.SendCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registered with ARouter under this path, so other modules open the room by route. The launching
 * intent is expected to carry a "room_id" string extra, which readRoomId reads.
 */
@Route(path = "/so/room/roomactivity")
public class ChatRoomActivity extends BaseActivity {

    /**
     * Inflated in onCreate before any view is touched. Every screen update in this class goes
     * through this binding, so no method that uses it may run before setContentView.
     */
    public RmActivityRoomBinding binding;
    /**
     * Created in readRoomId, which onCreate calls before initViews. initViews hands it to
     * micSeatView, and presenter.initRoom runs after the views exist, so this creation order must
     * be kept.
     */
    public ChatRoomPresenter presenter;
    /**
     * Taken from the "room_id" intent extra and null when the extra is missing. It is used to drop
     * this room from the hot list, to ignore taps on it, as the floating-window payload in
     * leaveRoom, and as the key released from RoomErrorHandler in onDestroy.
     */
    public String roomId;
    /**
     * One list feeds the public chat screen. Local sends, received text, gift commands and join
     * events all append to it, and leaveRoom hands its items to RoomManager so that a recovered
     * room can show them again.
     */
    public RoomChatMsgAdapter chatMsgAdapter;
    public RoomHotAdapter hotAdapter;
    /**
     * Queues gift banners and entry effects. onCreate binds it to the entry-effects layout, the
     * SVGA view and the gift float layout before any gift or join event can reach it.
     */
    public EnterEffectManager giftNotifier;
    /**
     * Plays gift SVGA animations over the seat view, both for gifts this user sends and for gifts
     * reported by command messages.
     */
    public RoomSvgaPlayer giftAnimHelper;
    /**
     * Built in onCreate after initViews has run. The click listeners set up in initViews only read
     * this field when they fire, so it is already set by the time any tap can reach it.
     */
    public EmojiKeyboard keyboardHelper;
    /**
     * Holds the lottery Flutter fragment currently attached, if there is one. showLotteryFragment
     * replaces it on each call, and onDestroy tears it down.
     */
    public FlutterBoostFragment lotteryFragment;
    /**
     * Lets setInputLayout ignore the very first keyboard or panel callback, which the helper may
     * fire while setting up, so the bottom bar keeps its initial layout.
     */
    public boolean firstLayout = true;

    /**
     * Kept between calls so that showClearGiftValueDialog opens at most one clear-value dialog at
     * a time.
     */
    public ClearGiftDialog operationDialog = null;

    /**
     * Kept between calls so that showVolumeControl does not stack a second volume dialog on top of
     * one that is already showing.
     */
    public VolumeDialog volumeDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The permission check runs first and may queue a tips dialog through ActivityGuard. The
        // screen content is set up after it, independent of the answer.
        super.onCreate(savedInstanceState);
        //检查麦克风权限
        checkMicPermission();
        //禁止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The binding must be set as the content view before readRoomId and initViews run, because
        // initViews reads and wires views through it.
        binding = RmActivityRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStatusBar();
        readRoomId();
        initViews();

        // Room initialisation starts only after the presenter has its room id and the seat view
        // holds the presenter, so callbacks from the presenter find the views ready.
        presenter.initRoom();

        startRoomService();
        // The emoji keyboard wraps the input field and the content layout. No emoji panel is given
        // here, and the helper's own send button is hidden, so sending goes through inputSendText
        // or the IME action.
        keyboardHelper = new EmojiKeyboard.Builder()
                .setActivity(this)
                .setEditText(binding.contentEditText)
                .setEmojiPanel(null)
                .setContentView(binding.contentLayout)
                .setSendVisible(false)
                .setListener(new EmojiKeyboard.KeyboardListener() {
                    @Override
                    public void onPanelShown(int panelHeight) {
                        setInputLayout(true, panelHeight);
                    }

                    @Override
                    public void onKeyboardShown(int panelHeight) {
                        setInputLayout(true, panelHeight);
                    }

                    @Override
                    public void onPanelHidden() {
                        setInputLayout(false, 0);
                    }

                    @Override
                    public void onKeyboardHidden() {
                        setInputLayout(false, 0);
                    }

                    @Override
                    public void onEmojiClick(EmojiItem emoji) {
                        // Inserts the emoji span at the end of the selection when the cursor is
                        // inside the text and appends it otherwise. For example, with "hello" and
                        // the cursor at 2, the emoji lands between "he" and "llo". With the cursor
                        // at 5 it is appended.
                        if (emoji == null) {
                            return;
                        }
                        CharSequence emojicon = EmojiManager.toSpannable(ChatRoomActivity.this, emoji);
                        Editable editable = binding.contentEditText.getText();
                        int end = binding.contentEditText.getSelectionEnd();
                        if (end < editable.length()) {
                            editable.insert(end, emojicon);
                        } else {
                            editable.append(emojicon);
                        }
                    }

                    @Override
                    public void onDeleteClick(EmojiItem emoji) {
                        // Deletes backwards from the cursor by the tag length that EmojiManager
                        // finds in the whole text, falling back to one character when it finds
                        // none. For example, with the cursor at 6 and a tag length of 4,
                        // characters 2 to 6 are removed. A cursor at 0 or an empty field does
                        // nothing.
                        int curPos = binding.contentEditText.getSelectionStart();
                        if (curPos < 1) {
                            return;
                        }
                        Editable editable = binding.contentEditText.getText();
                        if (editable.length() < 1) {
                            return;
                        }
                        int emojiLength = EmojiManager.getEmojiTagLength(ChatRoomActivity.this, editable.toString());
                        if (emojiLength <= 0) {
                            emojiLength = 1;
                        }
                        editable.delete(curPos - emojiLength, curPos);
                    }

                    @Override
                    public void onSendClick() {
                        // The text is copied into a String before the field is cleared, so
                        // clearing it cannot change what is sent.
                        sendTextMessage("" + binding.contentEditText.getText());
                        binding.contentEditText.setText(null);
                    }
                })
                .build();
        // Only guests refresh the seat view straight away. The host path leaves the seat view to
        // later updates.
        if (!presenter.isHost()) {
            refreshSeatView();
        }
        giftAnimHelper = new RoomSvgaPlayer(this);
        giftNotifier = new EnterEffectManager(this);
        giftNotifier.bindViews(binding.enterEffectsLayout);

        // The SVGA view drops its content once detached, so an animation still playing does not
        // hold frames after the screen goes away.
        binding.animationView.setClearsAfterDetached(true);
        giftNotifier.setAnimView(binding.animationView);
        giftNotifier.setGiftLayout(binding.giftFloatAnimLayout);
        // The combo helper is a singleton reached through its Companion. Binding it to this
        // screen's combo layout means its views belong to the room that is open now.
        RoomGiftComboHelper.Companion.getInstance().bindComboViews(binding.giftComboBinding.getRoot());
        // When a combo run ends, the helper reports a result, and seat gift values are resynced
        // through the seat manager whatever the Boolean says.
        RoomGiftComboHelper.Companion.getInstance().setResultCallback(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                RoomManager.getInstance().withSeatManager(SeatManager::syncSeatGiftValue);
                return null;
            }
        });
        // Subscriptions are made last, so any value delivered at once finds giftAnimHelper,
        // giftNotifier and keyboardHelper already built.
        registerEventObservers();
    }

    /**
     * 注册事件总线的监听器
     */
    public final void registerEventObservers() {
        //监听礼物打赏事件
        MessageBus.getInstance().typedChannel("giftSendToUser", RoomUserInfo.class).observe(this,
                new Observer<RoomUserInfo>() {
                    // A user picked elsewhere in the room is passed in as the default receiver,
                    // and the gift panel opens with that user preselected.
                    @Override
                    public void onChanged(RoomUserInfo user) {
                        showGiftToUser(user);
                    }
                });

        //同步礼物的数据
        MessageBus.getInstance().typedChannel("localSyncGiftValue", MsgExtendedData.class).observe(this,
                new Observer<MsgExtendedData>() {
                    // Local gift value sync uses the same handler as the cmd_syncgiftvalue
                    // command, so both paths update members and seats in the same way.
                    @Override
                    public void onChanged(MsgExtendedData data) {
                        handleSyncGiftValue(data);
                    }
                });

        // Another component asks the seat view to show a user's info card by passing only a user
        // id.
        MessageBus.getInstance().typedChannel("viewUserInfo", String.class).observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String userId) {
                        binding.micSeatView.showUserInfoById(userId);
                    }
                });

        //@某个人
        MessageBus.getInstance().typedChannel("atUser", RoomUserInfo.class).observe(this,
                new Observer<RoomUserInfo>() {
                    // Inserts an "@name " mention into the input field for the chosen user.
                    @Override
                    public void onChanged(RoomUserInfo user) {
                        insertAtMention(user);
                    }
                });

        //登录失效（HTTP 401）被踢下线
        observeWhileOpen("userKickout", this::showUserKickout);
        //登录过期（Flutter的tokenExpired）
        observeWhileOpen("userKickout2", () -> {
            // Token-expiry dialog: the cancel button is hidden, so confirming is the only way out,
            // and confirming dismisses the dialog and exits the room as kicked.
            com.ixririo.yyds.room.dialog.MessageDialog dialog = new com.ixririo.yyds.room.dialog.MessageDialog(this);
            dialog.setContentText("登录已过期，请重新登录");
            dialog.cancelButton.setVisibility(View.GONE);
            dialog.setSureListener(v -> {
                dialog.dismiss();
                exitRoom(true);
            });
            dialog.show();
        });
        //账号被封禁（40101）：一次只显示一个
        observeWhileOpen("serverBlockUser", () -> {
            // A ban notice may be posted more than once. While one ban dialog is already showing,
            // the later posts are ignored.
            if (blockedDialog != null && blockedDialog.isShowing()) {
                return;
            }
            // Confirming the ban dialog exits the room as kicked. The cancel button is hidden, so
            // the user cannot close the dialog and stay.
            blockedDialog = new MessageDialog(this).setContent("您的账号已被封禁")
                    .setCancelVisibility(View.GONE)
                    .setConfirmListener((dialog, view) -> exitRoom(true));
            blockedDialog.show();
        });
    }

    /**
     * Holds the current ban dialog so the serverBlockUser observer can tell whether one is already
     * visible.
     */
    private MessageDialog blockedDialog;

    /**
     * Runs action for each value posted on key while the room is open; a value posted before the
     * room opened is not the room's.
     */
    private void observeWhileOpen(String key, Runnable action) {
        // A one-element array lets the lambda change the flag. If the channel already holds a
        // value when observing starts, the first delivery is treated as that stale value and
        // skipped. Each later delivery runs action.
        final boolean[] postedBefore = {MessageBus.getInstance().channel(key).getValue() != null};
        MessageBus.getInstance().channel(key).observe(this, value -> {
            if (postedBefore[0]) {
                postedBefore[0] = false;
            } else {
                action.run();
            }
        });
    }

    /**
     * The kick-out dialog only offers a confirm action, which exits the room as kicked.
     * Unit.INSTANCE is returned to satisfy the Kotlin function type.
     */
    public void showUserKickout() {
        UserKickoutDialog dialog = new UserKickoutDialog(this);
        dialog.setOnConfirm(() -> {
            exitRoom(true);
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    public void insertAtMention(RoomUserInfo user) {
        if (user == null) return;
        String atText = String.format("@%s ", user.getName());
        keyboardHelper.setTextDelayed(atText);
    }

    /**
     * 这是发送者自己触发的发送逻辑
     */
    public final void sendGiftLocal(GiftModel giftModel, List<RoomUserInfo> selectedUser, int size, int count, boolean combo) {
        // Nothing happens without a gift or at least one receiver, so selectedUser.get(0) further
        // down always has an element.
        if (null == giftModel || null == selectedUser || selectedUser.isEmpty()) {
            return;
        }

        // Builds the sender's own chat row from local profile data instead of waiting for the
        // broadcast to come back, so the sender sees the gift at once.
        ChatMsgData msgData = new ChatMsgData();
        msgData.sender = UserData.Companion.getInstance().getNickName();
        msgData.gift = giftModel.getGiftName();
        msgData.giftIcon = giftModel.getGiftIcon();
        msgData.receiverCount = selectedUser.size();
        msgData.userId = UserData.Companion.getInstance().getUserIdString();
        msgData.privilegeId = UserData.Companion.getInstance().getPrivilegeId();
        msgData.giftCount = count;
        // Row type 4 is used for several receivers and type 3 for one. Only the single-receiver
        // row carries the receiver's name.
        if (selectedUser.size() > 1) {
            msgData.type = 4;
        } else {
            msgData.type = 3;
            RoomUserInfo user = selectedUser.get(0);
            if (user != null) {
                msgData.receiver = user.getName();
            }
        }

        // The list scrolls to the new last row, so the gift line is visible even if the user had
        // scrolled up.
        chatMsgAdapter.addItem(msgData);
        binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);

        // Receiver ids are joined with commas. For example, ids 7 and 9 give "7,9", and a single
        // id 7 gives "7". The animation, the banner and RoomManager's extra data all receive this
        // same string.
        StringBuilder userIds = new StringBuilder();
        if (selectedUser.size() > 1) {
            for (int i = 0; i < selectedUser.size(); i++) {
                userIds.append(selectedUser.get(i).getId());
                if (i < selectedUser.size() - 1) {
                    userIds.append(",");
                }
            }
        } else {
            userIds.append(selectedUser.get(0).getId());
        }

        // The joined receiver ids are stored in RoomManager before the animation starts.
        RoomManager.getInstance().setExtraData(userIds.toString());

        //播放礼物SVGA动画
        giftAnimHelper.playMicSvga(binding.animationView,
                binding.micSeatView,
                userIds.toString(),
                giftModel.getGiftIcon(),
                giftModel.getGiftAnimFile(),
                combo, new EventBase() {
                    // The gift command is broadcast only when the animation reports an event, so
                    // other members receive it after the local animation has started. A first,
                    // non-combo send also resyncs seat gift values and shows the combo button.
                    // Combo taps skip both.
                    @Override
                    public void onEvent(int code, @Nullable String desc, @Nullable Object obj) {
                        sendGiftMessage(giftModel, selectedUser, size, count, combo);
                        if (!combo) {
                            RoomManager.getInstance().withSeatManager(SeatManager::syncSeatGiftValue);
                            RoomGiftComboHelper.Companion.getInstance().showCombo();
                        }
                    }
                });
        // The last argument is true for a gift this user sends, while the command path passes
        // false. size is the count shown on the banner.
        giftNotifier.enqueueGiftAnim(
                UserData.Companion.getInstance().getUserIdString(),
                userIds.toString(),
                giftModel.getGiftName(),
                giftModel.getGiftIcon(),
                size, combo,
                true);
    }

    /**
     * 由房间服务器触发的发送礼物的逻辑
     */
    private void showGiftAnimation(MsgExtendedData data, SeatManager seatManager) {
        // Gifts sent by others are only animated when gift effects are turned on in the seat
        // manager. No completion callback is passed, because nothing is re-broadcast here.
        if (!seatManager.isCanShowGiftEffect()) {
            return;
        }
        giftAnimHelper.playMicSvga(binding.animationView, binding.micSeatView,
                data.getReceiver(), data.getGiftIcon(), data.getGiftAnim(), data.getGiftCombo(),
                null);
    }

    /**
     * Broadcasts one gift as a cmd_sendgift command whose JSON payload carries the sender's
     * profile, the gift fields and the comma-joined receiver ids. A null gift or an empty receiver
     * list sends nothing.
     */
    public final void sendGiftMessage(GiftModel giftModel, List<RoomUserInfo> selectedUser, int size, int count, boolean combo) {
        if (null == giftModel) {
            return;
        }
        if (null == selectedUser || selectedUser.isEmpty()) {
            return;
        }

        //广播消息
        StringBuilder receiver = new StringBuilder();
        // Ids are joined with commas between them and no trailing comma. For example, [7, 9, 12]
        // gives "7,9,12".
        for (int i = 0; i < selectedUser.size(); i++) {
            receiver.append(selectedUser.get(i).getId());
            if (i < selectedUser.size() - 1) {
                receiver.append(",");
            }
        }
        final String senderId = (UserData.Companion.getInstance().getUserIdString());
        MsgExtendedData data = new MsgExtendedData(UserData.Companion.getInstance().getUserIdString(), receiver.toString());
        data.setGiftIcon(giftModel.getGiftIcon());
        data.setGiftName(giftModel.getGiftName());
        data.setSenderName(UserData.Companion.getInstance().getNickName());
        data.setGiftAnim(giftModel.getGiftAnimFile());
        data.setGiftCount(count);
        data.setGiftShowCount(size);
        data.setGiftCombo(combo);
        data.setSender(UserData.Companion.getInstance().getUserIdString());
        data.setDressBubble(UserData.Companion.getInstance().getInfoValueType2());
        data.setSenderAvatar(UserData.Companion.getInstance().getAvatar());
        data.setPrivilegeId(UserData.Companion.getInstance().getPrivilegeId());
        // A receiver name is only set for a single receiver. Receivers of a multi-receiver command
        // get no name in the payload.
        if (selectedUser.size() == 1) {
            data.setReceiverName(selectedUser.get(0).getName());
        }

        // The sender's room role is copied into the payload only when the member manager knows the
        // sender. Otherwise the role field keeps whatever value MsgExtendedData sets by default.
        RoomManager.getInstance().withUserManager((userStateManager) -> {
            applySenderRole(senderId, data, userStateManager);
        });

        // Receivers parse this JSON in handleCommandMessage, in the cmd_sendgift branch.
        String dataJson = data.toJson();
        presenter.sendCommand("cmd_sendgift", dataJson, null);
    }

    /**
     * The role is looked up by sender id. An unknown sender leaves data unchanged.
     */
    public static void applySenderRole(String senderId, MsgExtendedData data, RoomMemberManager userStateManager) {
        RoomUserInfo userInfo = userStateManager.getUser(senderId);
        if (userInfo != null) {
            data.setRole(userInfo.getRole());
        }
    }

    public final void initViews() {
        // The room tag is hidden from the start, and nothing later in this class makes it visible
        // again.
        binding.roomTagView.setVisibility(View.GONE);
        // The seat view needs the presenter before presenter.initRoom runs, so it can route seat
        // actions through it.
        binding.micSeatView.setPresenter(presenter);
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            // The hot list is fetched only once, on the first drawer opening that finds the
            // adapter empty. After that, opening the drawer reuses the loaded rooms.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (hotAdapter.getItemCount() > 0) {
                    return;
                }
                RoomApi.queryRoomList(3, 20, 1, new ApiCallback<List<RoomInfo>>() {
                    @Override
                    public void onSuccess(List<RoomInfo> list) {
                        if (list == null) {
                            return;
                        }
                        // Removes the current room from the list so the drawer only offers other
                        // rooms. The loop stops after the first match.
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getRoomId(), roomId)) {
                                list.remove(i);
                                break;
                            }
                        }
                        hotAdapter.setItems(list);
                    }

                    @Override
                    public void onError(int code, @Nullable String error) {

                    }
                });
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The room drawer slides in from the end edge, and this icon toggles it.
        binding.roomMoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                    binding.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.END);
                }
            }
        });
        binding.roomMoreFuncIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMoreMenuDialog();
            }
        });
        // The audience list asks for the ids of seated users. Empty seats and seats without a user
        // are skipped, so the result only holds occupied seats.
        binding.roomPeopleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomManager.getInstance().withDialogController((dialogController) -> {
                    dialogController.showAudienceListDefault(ChatRoomActivity.this, new AudienceListListener() {
                        @Override
                        public List<String> getOccupiedIds() {

                            List<Seat> seatList = RoomManager.getInstance().getSeats(true);
                            List<String> userIds = new ArrayList<>();
                            for (Seat seat : seatList) {
                                if (null == seat || null == seat.getUser()) {
                                    continue;
                                }
                                userIds.add(seat.getUser().getId());
                            }
                            return userIds;
                        }
                    });
                });
            }
        });
        // Asks the seat view to request a seat for the current user automatically.
        binding.roomApplyText.setOnClickListener(v -> binding.micSeatView.requestAutoUpSeat());
        // Shows the room notice as a tip anchored to the tips text.
        binding.roomTipsText.setOnClickListener(v -> {
            RoomManager.getInstance().withDialogController((roomDialogController -> {
                roomDialogController.showTip(binding.roomTipsText, presenter.getRoomNotice());
            }));
        });
        // The exit icon asks for confirmation and then exits the room fully. The zoom-out icon
        // calls leaveRoom, which keeps the room as a floating window.
        binding.topExitText.setOnClickListener(v -> showExitConfirm());
        binding.topZoomOutText.setOnClickListener(v -> leaveRoom());
        initMessageList();
        initHotList();

        // The input is multi-line, and sending is triggered by the IME send action below or by
        // inputSendText.
        binding.contentEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        binding.contentEditText.setSingleLine(false);
        binding.contentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed and clears the field. Any other editor action
                // returns false, so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendTextMessage("" + v.getText());
                    v.setText(null);
                    return true;
                }
                return false;
            }
        });
        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before setText so that replacing the text does not
                // call it again. It puts back the cursor saved before the replacement, since
                // setText moves the cursor, and then re-registers.
                binding.contentEditText.removeTextChangedListener(this);
                int cursor = binding.contentEditText.getSelectionEnd();
                CharSequence text = MentionHighlighter.INSTANCE.highlightMentions(s);
                binding.contentEditText.setText(text);
                binding.contentEditText.setSelection(cursor);
                binding.contentEditText.addTextChangedListener(this);
            }
        });
        // The icon starts open only when microphone permission is granted and RoomManager already
        // reports data as ready. In every other case it starts closed.
        if (ConfirmDialogHelper.hasMicPermission(ChatRoomActivity.this)) {
            if (RoomManager.getInstance().isDataReady()) {
                binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_open);
            } else {
                binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_close);
            }
        } else {
            binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_close);
        }
        // A tap first needs microphone permission. It then flips RoomManager's dataReady flag
        // together with a recording volume of 0 or 100, and separately flips the RTC microphone
        // from the user's own micOn state. The same on or off value goes to both the member
        // manager and the seat manager.
        binding.roomCloseVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permission is missing, checkMicPermission shows a tips dialog and returns
                // false, so this tap changes nothing.
                boolean allow = checkMicPermission();
                if (!allow) {
                    return;
                }
                if (RoomManager.getInstance().isDataReady()) {
                    RoomManager.getInstance().setDataReady(false);
                    RoomManager.getInstance().setRecordVolume(0);
                    binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_close);
                } else {
                    RoomManager.getInstance().setDataReady(true);
                    RoomManager.getInstance().setRecordVolume(100);
                    binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_open);
                }
                // The current user must be known to the member manager. If not, the icon and
                // volume have already changed but the RTC microphone is left alone.
                RoomManager.getInstance().withUserManager((userStateManager) -> {
                    RoomUserInfo user = userStateManager.getUser(UserData.Companion.getInstance().getUserIdString());
                    if (null == user) {
                        return;
                    }
                    boolean micOn = user.getMicOn();
                    if (micOn) {
                        RtcManager.getInstance().enableMic(false);
                        userStateManager.setMicOn(user.getId(), false);
                        RoomManager.getInstance().withSeatManager((seatManager) -> {
                            seatManager.setMicOnOff(user.getId(), false);
                        });
                    } else {
                        RtcManager.getInstance().enableMic(true);
                        userStateManager.setMicOn(user.getId(), true);
                        RoomManager.getInstance().withSeatManager((seatManager) -> {
                            seatManager.setMicOnOff(user.getId(), true);
                        });
                    }
                });
            }
        });
        binding.roomGiftIcon.setOnClickListener(v -> openGiftPanel());
        binding.roomCollectText.setOnClickListener(v -> presenter.toggleFollow());
        // Both rank entries open the same ranking dialog: 0 is passed for the contribution list
        // and 1 for the hourly list.
        binding.roomContributeLayout.setOnClickListener(v -> {
            RoomManager.getInstance().withDialogController((roomDialogController -> {
                roomDialogController.showRanking(ChatRoomActivity.this, 0);
            }));
        });
        binding.hourRankingLayout.setOnClickListener(v -> {
            RoomManager.getInstance().withDialogController((roomDialogController -> {
                roomDialogController.showRanking(ChatRoomActivity.this, 1);
            }));
        });
        // Tapping the room background hands the back action to the keyboard helper, which closes
        // an open keyboard or panel.
        binding.contentLayout.setOnClickListener(v -> keyboardHelper.onBackPressed());
        binding.inputSendText.setOnClickListener(v -> {
            sendTextMessage("" + binding.contentEditText.getText());
            binding.contentEditText.setText(null);
        });
        binding.topShareText.setOnClickListener(v -> {
            shareRoom();
        });
        binding.topReportText.setOnClickListener(v -> {
            openReport();
        });
        binding.roomLotteryIcon.setOnClickListener(v -> {
            showLotteryFragment();
        });
        binding.closeLotteryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLottery();
            }
        });
        // Copies the shown room id text to the clipboard. An empty label is ignored.
        binding.anchorIdText.setOnClickListener(v -> {
            String id = binding.anchorIdText.getText().toString();
            if (TextUtils.isEmpty(id)) return;
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("roomId", id);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showToast(ChatRoomActivity.this, "房间id复制成功!");
        });
        binding.msgList.setOnClickListener(v -> keyboardHelper.onBackPressed());
        // Opening the private message list also clears the unread dot that onReceivePeerMessage
        // set.
        binding.roomMsgContainer.setOnClickListener(v -> {
            binding.unreadDot.setVisibility(View.GONE);
            showPeerChatList();
        });
        binding.giftComboBinding.getRoot().setOnClickListener((v) -> {
            startGiftComboPay();
        });
        // The combo counter uses a typeface loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "YouSheBiaoTiHei.ttf");
        binding.giftComboBinding.comboCountText.setTypeface(typeface);
    }

    /**
     * Each combo tap asks the combo helper to pay once more. The callback updates the counter
     * text, shows a toast on failure, and on success repeats sendGiftLocal with the gift and
     * receivers the helper stored. The combo amount becomes the display size and the unit count
     * becomes the gift count, with combo set to true.
     */
    public final void startGiftComboPay() {
        RoomGiftComboHelper.Companion.getInstance().tapCombo(new Function2<Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer count, Boolean success) {
                binding.giftComboBinding.comboCountText.setText("" + count);
                if (!success) {
                    ToastUtils.showToast(ChatRoomActivity.this, "余额不足，礼物发送失败");
                } else {
                    RoomGiftComboHelper.Companion comboHelper = RoomGiftComboHelper.Companion;
                    GiftModel giftModel = comboHelper.getInstance().getGiftModel();
                    List<RoomUserInfo> receivers = comboHelper.getInstance().getUserInfoList();
                    int giftCount = comboHelper.getInstance().getUnitCount();
                    int showCount = comboHelper.getInstance().getComboAmount();
                    sendGiftLocal(giftModel, receivers, showCount, giftCount, true);
                }
                return null;
            }
        });
    }

    /**
     * The room id must be read before the presenter is created, because the presenter receives it
     * straight away.
     */
    public final void readRoomId() {
        Intent intent = getIntent();
        roomId = intent.getStringExtra("room_id");
        presenter = new ChatRoomPresenter(this);
        presenter.setRoomId(roomId);
    }

    /**
     * Exits the room and then posts an empty value on the userKickout channel.
     */
    public void onKickedOut() {
        exitRoom(true);
        MessageBus.getInstance().send("userKickout", "");
    }

    /**
     * The server message is not shown. Closing the room always exits as kicked.
     */
    public void onRoomClosed(String message) {
        exitRoom(true);
    }

    /**
     * Unlike leaveRoom, this passes the kicked flag to quitRoom and finishes without saving chat
     * messages or posting the floating-window event.
     */
    public void exitRoom(boolean kicked) {
        presenter.quitRoom(kicked);
        finish();
    }

    /**
     * Sets the member's canSpeak flag to true. This is the call the cmd_silence branch makes.
     */
    public static void setSilenced(String userId,RoomMemberManager userStateManager){
        userStateManager.setCanSpeak(userId,true);
    }
    /**
     * Sets the member's canSpeak flag to false. This is the call the cmd_unsilence branch makes.
     */
    public static void clearSilenced(String userId,RoomMemberManager userStateManager){
        userStateManager.setCanSpeak(userId,false);
    }
    /**
     * Seat-side counterpart of setSilenced: passes true to the seat manager for this user.
     */
    public static void setSeatMuted(String userId,SeatManager seatManager){
        seatManager.setUserCanSpeak(userId,true);
    }
    /**
     * Seat-side counterpart of clearSilenced: passes false to the seat manager for this user.
     */
    public static void unmuteSeat(String userId,SeatManager seatManager){
        seatManager.setUserCanSpeak(userId,false);
    }
    /**
     * Removes seat invites for the current user from UserData, not for any id taken from the
     * command.
     */
    public static void kickDownSeat(SeatInviteManager seatInviteManager){
        seatInviteManager.removeInviteByUser(UserData.Companion.getInstance().getUserIdString());
    }
    /**
     * The four manager-role helpers pass true or false to the member manager or the seat manager,
     * so both stores hold the same role for the target user.
     */
    public static void setManager(String userId,RoomMemberManager userStateManager){
        userStateManager.setManagerRole(userId,true);
    }
    public static void setManagerOff(String userId,RoomMemberManager userStateManager){
        userStateManager.setManagerRole(userId,false);
    }
    public static void setManagerOn(String userId,SeatManager seatManager){
        seatManager.setSeatUserRole(userId,true);
    }
    public static void cancelManagerSeat(String userId,SeatManager seatManager){
        seatManager.setSeatUserRole(userId,false);
    }
    /**
     * Dispatches a command by prefix through startsWith, and the first matching branch wins. Most
     * branches compare the payload's receiver id with the current user to decide whether to show a
     * toast, and they update the shared member and seat state for every user.
     */
    public final void handleCommandMessage(ZIMCommandMessage commandMessage) {
        // The command bytes are decoded with the platform's default charset. Only text starting
        // with "cmd_" is handled, and any other command is dropped.
        String message = new String(commandMessage.message);
        LogUtils.INSTANCE.debug("cmd=" + message + ", extendData=" + commandMessage.extendedData);
        if (TextUtils.isEmpty(message) || !message.startsWith("cmd_")) {
            return;
        }
        // The extended data is parsed once and reused by every branch. When it cannot be parsed,
        // targetId is null, and the per-user checks then never match the current user.
        MsgExtendedData notifyData = MsgExtendedData.Companion.fromJson(commandMessage.extendedData);
        final String targetId = null != notifyData ? notifyData.getReceiver() : null;
        if (message.startsWith("cmd_kickout")) {
            //被踢，退出房间
            if (TextUtils.equals(targetId, UserData.Companion.getInstance().getUserIdString())) {
                exitRoom(true);
                ToastUtils.showToast(this, "请您严格遵守平台协议 和用户行为规范");
            }
        } else if (message.startsWith("cmd_silence")) {
            //禁言
            if (TextUtils.equals(targetId, UserData.Companion.getInstance().getUserIdString())) {
                ToastUtils.showToast(this, "您被禁言");
                setInputEnabled(true);
            }
            RoomManager.getInstance().withUserManager((userStateManager) -> {
                setSilenced(targetId,userStateManager);
            });
            RoomManager.getInstance().withSeatManager((seatManager) -> {
                setSeatMuted(targetId,seatManager);
            });
        } else if (message.startsWith("cmd_unsilence")) {
            //取消禁言
            if (TextUtils.equals(targetId, UserData.Companion.getInstance().getUserIdString())) {
                ToastUtils.showToast(this, "您已被取消禁言");
                setInputEnabled(false);
            }
            RoomManager.getInstance().withUserManager((userStateManager) -> {
                clearSilenced(targetId,userStateManager);
            });
            RoomManager.getInstance().withSeatManager((seatManager) -> {
                unmuteSeat(targetId,seatManager);
            });
        } else if (message.startsWith("cmd_downseat")) {
            //抱下麦位
            if (TextUtils.equals(targetId, UserData.Companion.getInstance().getUserIdString())) {
                ToastUtils.showToast(this, "您被抱下麦位");
                RoomManager.getInstance().withSessionStateManager((seatInviteManager) -> {
                    kickDownSeat(seatInviteManager);
                });
            }
        } else if (message.startsWith("cmd_setmanager")) {
            //设置为管理员
            if (TextUtils.equals(targetId, UserData.Companion.getInstance().getUserIdString())) {
                ToastUtils.showToast(this, "您已成为该房间管理员");
            }
            RoomManager.getInstance().withUserManager((userStateManager) -> {
                setManager(targetId,userStateManager);
            });
            RoomManager.getInstance().withSeatManager((seatManager -> {
                setManagerOn(targetId,seatManager);
            }));

        } else if (message.startsWith("cmd_cancelmanager")) {
            //取消管理员
            if (TextUtils.equals(targetId, UserData.Companion.getInstance().getUserIdString())) {
                ToastUtils.showToast(this, "您的管理员身份被取消");
            }
            RoomManager.getInstance().withUserManager((userStateManager) -> {
                setManagerOff(targetId,userStateManager);
            });
            RoomManager.getInstance().withSeatManager((seatManager) -> {
                cancelManagerSeat(targetId,seatManager);
            });
        } else if (message.startsWith("cmd_sendgift")) {
            //有人送礼物
            ChatMsgData msgData = new ChatMsgData();
            // Without a payload there is nothing to show, so the row built just above is thrown
            // away.
            if (null == notifyData) {
                return;
            }

            msgData.sender = notifyData.getSenderName();
            msgData.gift = notifyData.getGiftName();
            msgData.giftIcon = notifyData.getGiftIcon();
            msgData.receiverCount = notifyData.getReceiverCount();
            msgData.giftCount = notifyData.getGiftCount();
            msgData.userId = notifyData.getSender();
            msgData.privilegeId = notifyData.getPrivilegeId();
            // The receiver count in the payload decides the row type. For one receiver, the name
            // is looked up in the presenter's member data, and the name stays unset when the
            // member is unknown.
            if (notifyData.getReceiverCount() > 1) {
                msgData.type = 4;
            } else {
                msgData.type = 3;
                RoomUserInfo roomMember = presenter.getRoomUserInfo(notifyData.getReceiver());
                if (null != roomMember) {
                    msgData.receiver = roomMember.getName();
                }
            }
            // The seat manager's gift-effects setting decides inside showGiftAnimation whether the
            // animation plays.
            RoomManager.getInstance().withSeatManager((seatManager -> {
                showGiftAnimation(notifyData, seatManager);
            }));

            //刷新UI
            int num = notifyData.getGiftCombo() ? notifyData.getGiftShowCount() : notifyData.getGiftCount();
            giftNotifier.enqueueGiftAnim(notifyData.getSender(),
                    notifyData.getReceiver(), notifyData.getGiftName(),
                    notifyData.getGiftIcon(), num, notifyData.getGiftCombo(),
                    false);
            chatMsgAdapter.addItem(msgData);
            binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        } else if (message.startsWith("cmd_joinroom")) {
            handleJoinRoom(notifyData);
        } else if (message.startsWith("cmd_updatedress")) {
            handleUpdateDress(notifyData);
        } else if (message.startsWith("cmd_cleargiftvalue")) {
            clearGiftValue(notifyData);
        } else if (message.startsWith("cmd_syncgiftvalue")) {
            handleSyncGiftValue(notifyData);
        } else if (message.startsWith("cmd_synccanspeak")) {
            handleSyncCanSpeak(notifyData);
        }
    }

    /**
     * A dress change refreshes the sender's profile without touching the speak flag. The seat view
     * only redraws when the sender currently holds a seat.
     */
    public final void handleUpdateDress(MsgExtendedData notifyData) {
        if (null == notifyData){
            return;
        }
        final String senderId = notifyData.getSender();
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        // 变更装饰，就不要处理说话权限
        updateSenderState(notifyData, false);
        if (null == RoomManager.getInstance().getSeatManager()){
            return;
        }
        Seat seat = RoomManager.getInstance().getSeatManager().findSeatByUserId(senderId);
        if (seat == null) {
            return;
        }
        binding.micSeatView.refresh();
    }

    /**
     * The payload is not read. Every member's and every seat's gift value is cleared, and then the
     * seat view is refreshed.
     */
    public final void clearGiftValue(MsgExtendedData notifyData) {

        RoomManager.getInstance().withUserManager((userStateManager) -> {
            userStateManager.clearGiftValues();
        });
        RoomManager.getInstance().withSeatManager((seatManager) -> {
            seatManager.clearGiftValues();
        });
        refreshSeatView();
    }

    /**
     * Does nothing when the activity is no longer alive or a volume dialog is already up. When the
     * dialog reports that speaking changed, the microphone icon, the RTC microphone and the micOn
     * flags in both managers are set to match.
     */
    public final void showVolumeControl() {
        if (!ActivityGuard.instance.isActivityAlive(this)) {
            return;
        }
        if (volumeDialog != null && volumeDialog.isShowing()) {
            return;
        }
        volumeDialog = new VolumeDialog(this);
        ActivityGuard.instance.showDialogIfAlive(volumeDialog);
        volumeDialog.setCallBack(new VolumeDialog.VolumeCallback() {
            @Override
            public void onSoundStateChanged(boolean speaking) {
                if (speaking) {
                    binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_open);
                } else {
                    binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_close);
                }
                RoomManager.getInstance().withUserManager((userStateManager) -> {
                    RoomUserInfo user = userStateManager.getUser(UserData.Companion.getInstance().getUserIdString());
                    if (null == user) {
                        return;
                    }
                    // The reported speaking state is applied directly instead of flipping micOn,
                    // so the managers follow the dialog's choice.
                    if (!speaking) {
                        RtcManager.getInstance().enableMic(false);
                        userStateManager.setMicOn(user.getId(), false);
                        RoomManager.getInstance().withSeatManager((seatManager) -> {
                            seatManager.setMicOnOff(user.getId(), false);
                        });
                    } else {
                        RtcManager.getInstance().enableMic(true);
                        userStateManager.setMicOn(user.getId(), true);
                        RoomManager.getInstance().withSeatManager((seatManager) -> {
                            seatManager.setMicOnOff(user.getId(), true);
                        });
                    }
                });
            }
        });
    }

    /**
     * Returns true straight away when the permission is held. Otherwise it shows a tips dialog and
     * returns false before the user answers. Agreeing starts the system request, and its callback
     * only resets the microphone icon to closed.
     */
    public final boolean checkMicPermission() {
        if (ConfirmDialogHelper.hasMicPermission(this)) {
            return true;
        }
        PermissionTipsDialog tipsDialog = new PermissionTipsDialog(this);
        tipsDialog.setOnResult(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean agree) {
                if (agree) {
                    ConfirmDialogHelper.requestMicPermission(ChatRoomActivity.this,
                            new ConfirmDialogHelper.PermissionCallback() {
                                @Override
                                public void onResult() {
                                    binding.roomCloseVoice.setImageResource(R.mipmap.rm_icon_micro_close);
                                }
                            });
                }
                return null;
            }
        });
        ActivityGuard.instance.showDialogIfAlive(tipsDialog);
        return false;
    }

    /**
     * The receivers offered are the users on occupied seats, none preselected. The chosen gift
     * goes out as a single, non-combo send.
     */
    public final void openGiftPanel() {
        RoomManager.getInstance().withDialogController((dialogController) -> {
            List<GiftDialog.GiftReceiverData> receivers = new ArrayList<>();
            for (Seat seat : presenter.getSeatList(true)) {
                if (seat.getUser() != null) {
                    receivers.add(new GiftDialog.GiftReceiverData(seat.getUser(), seat.getIdx(), false));
                }
            }
            dialogController.showGiftDialog(ChatRoomActivity.this, presenter.getRoomId(), receivers, new GiftDialog.OnGiftSendListener() {
                @Override
                public void onGiftSent(GiftDialog dialog, @Nullable GiftModel gift, List<RoomUserInfo> selectedUser, int comboCount) {
                    dialog.dismiss();
                    sendGift(gift, selectedUser, comboCount, false);
                }
            });
        });
    }

    /**
     * Lists the users on occupied seats and preselects the one whose id matches defaultUser.
     * defaultUser must not be null, because its id is read inside the loop.
     */
    public final void showGiftToUser(RoomUserInfo defaultUser) {
        List<GiftDialog.GiftReceiverData> receivers = new ArrayList<>();
        List<Seat> seatList = presenter.getSeatList(true);
        for (Seat seat : seatList) {
            if (seat.getUser() != null) {
                GiftDialog.GiftReceiverData receiver = new GiftDialog.GiftReceiverData(seat.getUser(), seat.getIdx(), false);
                if (TextUtils.equals(seat.getUser().getId(), defaultUser.getId())) {
                    receiver.setSelect(true);
                }
                receivers.add(receiver);
            }
        }
        RoomManager.getInstance().withDialogController((dialogController) -> {
            dialogController.showGiftDialogFrom(ChatRoomActivity.this, presenter.getRoomId(), receivers, "single", new GiftDialog.OnGiftSendListener() {
                @Override
                public void onGiftSent(GiftDialog dialog, @Nullable GiftModel gift, List<RoomUserInfo> selectedUser, int comboCount) {
                    dialog.dismiss();
                    sendGift(gift, selectedUser, comboCount, false);
                }
            });
        });
    }

    /**
     * The panel's combo count is used both as the displayed size and as the gift count.
     */
    public final void sendGift(GiftModel gift, List<RoomUserInfo> selectedUser, int comboCount, boolean combo) {
        sendGiftLocal(gift, selectedUser, comboCount, comboCount, combo);
    }

    /**
     * Shares through the Flutter share channel on the cached engine held by FlutterEngineHolder,
     * so that engine must already exist. Without room info nothing is shared. The completion
     * callback does nothing.
     */
    public final void shareRoom() {
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        String title = String.format("快来%s一起聊天吧~", roomInfo.getRoomName());
        String desc = String.format("%s房间内正在互动，一起加入吧~",
                roomInfo.getShowId());
        String imageUrl = roomInfo.getRoomTitleUrl();
        String pageUrl = "https://share.example/home";
        ShareParams params = new ShareParams(title, desc, imageUrl, pageUrl);
        BinaryMessenger mBinaryMessenger = FlutterEngineHolder.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger();
        FlutterShare plugin = new FlutterShare(mBinaryMessenger);
        plugin.share(params, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    /**
     * Opens the report page with the room id as destId. Integer.valueOf requires the room id to be
     * a decimal integer string and throws NumberFormatException otherwise.
     */
    public final void openReport() {
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("complaintType", "3");
        param.put("destId", Integer.valueOf(roomInfo.getRoomId()));
        RouterHelper.INSTANCE.openPage(param, RouterHelper.INSTANCE.getReportViolationsUrl());
    }

    /**
     * Each call removes any previous lottery fragment synchronously, clears the host layout, shows
     * the container and attaches a new cached-engine Flutter fragment into fl_lottery with
     * commitNow, so the fragment is attached before the method returns. Each call also adds
     * another layout listener that only logs.
     */
    public final void showLotteryFragment() {
        if (lotteryFragment != null && !lotteryFragment.isDetached()) {
            getSupportFragmentManager().beginTransaction().remove(lotteryFragment).commitNow();
        }
        binding.lotteryLayout.removeAllViews();
        binding.lotteryContainer.setVisibility(View.VISIBLE);
        binding.lotteryContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.INSTANCE.debug("onLayoutChange v=" + v);
            }
        });
        final String LOTTERY_NAME = "lottery";
        lotteryFragment = new FlutterBoostFragment.CachedEngineFragmentBuilder()
                .url("so://flutter/lotteryPage")
                .build();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_lottery, lotteryFragment, LOTTERY_NAME);
        ft.commitNow();
    }

    /**
     * Only hides the container. The lottery fragment stays attached until showLotteryFragment
     * replaces it or onDestroy tears it down.
     */
    public void hideLottery() {
        if (binding.lotteryContainer.getVisibility() == View.VISIBLE) {
            binding.lotteryContainer.setVisibility(View.GONE);
        }
    }

    public final void openUserManager() {
        openUserManagerPage();
    }

    /**
     * Sends a role code to the settings page: 99 for the host, 2 when presenter.isInRoom is true,
     * and 0 otherwise. The host check comes first, so a host always gets 99.
     */
    public final void openRoomSettings() {
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomInfo.getRoomId());
        if (presenter.isHost()) {
            param.put("role", 99);
        } else if (presenter.isInRoom()) {
            param.put("role", 2);
        } else {
            param.put("role", 0);
        }
        RouterHelper.INSTANCE.openPage(param, RouterHelper.INSTANCE.getRoomSettingUrl());
    }

    /**
     * 打开成员管理页面
     */
    public final void openUserManagerPage() {
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomInfo.getRoomId());
        if (presenter.isHost()) {
            param.put("role", 99);
        } else if (presenter.isInRoom()) {
            param.put("role", 2);
        } else {
            param.put("role", 0);
        }
        RouterHelper.INSTANCE.openPage(param, RouterHelper.INSTANCE.getRoomUserManagerUrl());
    }

    /**
     * Lifts the bottom bar above the keyboard or panel and switches it to the input style. When
     * hidden, it restores the bar and sets its bottom margin to 35dp. The margin is only applied
     * when the bar sits in a ConstraintLayout.
     */
    public final void setInputLayout(boolean isShow, int keyboardHeight) {
        //首次回调不调整布局
        if (firstLayout) {
            firstLayout = false;
            return;
        }
        int paddingDp = ScreenUtils.dpToPx(this, 15);
        if (isShow) {
            int h = keyboardHeight;
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            // The navigation bar height is taken off the keyboard height. For example, a 900 px
            // keyboard with a 126 px navigation bar gives a 774 px margin, so the bar is not
            // raised twice for the same space.
            if (deviceUtils.hasNavigationBar(this)) {
                h = keyboardHeight - deviceUtils.getNavigationBarHeight(this);
            }
            binding.roomGiftIcon.setVisibility(View.GONE);
            binding.roomCloseVoice.setVisibility(View.GONE);
            binding.roomMoreFuncIcon.setVisibility(View.GONE);
            binding.roomMsgContainer.setVisibility(View.GONE);
            binding.inputSendText.setVisibility(View.VISIBLE);
            binding.bottomLayout.setBackgroundResource(R.drawable.rm_bg_bottom_input);
            binding.inputContainer.setBackgroundResource(R.drawable.rm_bg_room_input2);
            binding.bottomLayout.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            binding.contentEditText.setHintTextColor(Color.parseColor("#FF9B999E"));
            binding.contentEditText.setTextColor(Color.parseColor("#333333"));
            ViewGroup.LayoutParams lp = binding.bottomLayout.getLayoutParams();
            if (lp instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) lp).bottomMargin = h;
                binding.bottomLayout.setLayoutParams(lp);
            }
        } else {
            // The keyboard height passed in is ignored here, and the resting margin is always 35dp
            // converted to pixels.
            keyboardHeight = ScreenUtils.dpToPx(this, 35);
            binding.roomGiftIcon.setVisibility(View.VISIBLE);
            binding.roomCloseVoice.setVisibility(View.VISIBLE);
            binding.roomMoreFuncIcon.setVisibility(View.VISIBLE);
            binding.roomMsgContainer.setVisibility(View.VISIBLE);
            binding.inputSendText.setVisibility(View.GONE);
            binding.bottomLayout.setBackgroundResource(0);
            binding.inputContainer.setBackgroundResource(R.drawable.rm_bg_room_input);
            binding.bottomLayout.setPadding(paddingDp, 0, paddingDp, 0);
            binding.contentEditText.setHintTextColor(getResources().getColor(com.ixririo.yyds.resouce.R.color.color_white_50));
            binding.contentEditText.setTextColor(Color.WHITE);
            ViewGroup.LayoutParams lp = binding.bottomLayout.getLayoutParams();
            if (lp instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) lp).bottomMargin = keyboardHeight;
                binding.bottomLayout.setLayoutParams(lp);
            }
        }
    }
    /**
     * From Android 8.0, a background start must use startForegroundService, and the service must
     * then enter the foreground with a notification or the system stops it.
     */
    public final void startRoomService() {
        Intent intent = new Intent(this, RoomService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建前台服务，在启动这个服务时，需要在通知栏提示一条通知信息
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Called from onDestroy, so the service only runs while this screen exists.
     */
    public final void stopRoomService() {
        Intent intent = new Intent(this, RoomService.class);
        stopService(intent);
    }

    /**
     * Sets up the chat list. When RoomManager is recovering a minimised room and holds saved
     * messages, those are shown and scrolled to the end. Otherwise the list starts with a type 0
     * item and a type 6 item carrying the room notice.
     */
    public final void initMessageList() {
        chatMsgAdapter = new RoomChatMsgAdapter(this);
        chatMsgAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<ChatMsgData>() {
            @Override
            public void onItemClick(ChatMsgData itemData, int position) {
                keyboardHelper.onBackPressed();
            }
        });
        chatMsgAdapter.setViewDetailListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RoomManager.getInstance().withDialogController((roomDialogController -> {
                    roomDialogController.showTip(binding.roomTipsText, presenter.getRoomNotice());
                }));
                return null;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.msgList.setLayoutManager(layoutManager);
        binding.msgList.setAdapter(chatMsgAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.rm_bg_msg_list_divider, null));
        binding.msgList.addItemDecoration(divider);


        boolean noHistoryLoaded = true;
        // Saved messages come from leaveRoom, which stores the adapter's items before finishing. A
        // recovered room without saved messages falls back to the default items.
        if (RoomManager.getInstance().isRecovered()) {
            List<ChatMsgData> msgItems = RoomManager.getInstance().getChatMessages();
            if (null != msgItems) {
                chatMsgAdapter.setItems(msgItems);//历史消息
                binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                noHistoryLoaded = false;
            }
        }

        if (noHistoryLoaded) {
            List<ChatMsgData> defMsgItems = new ArrayList<>();
            ChatMsgData loadMore = new ChatMsgData();
            loadMore.type = 0;
            defMsgItems.add(loadMore);

            ChatMsgData tips = new ChatMsgData();
            tips.type = 6;
            tips.msg = presenter.getRoomNotice();
            defMsgItems.add(tips);
            chatMsgAdapter.setItems(defMsgItems);
        }

    }
    /**
     * Refreshes the sender's profile in the member manager, and when updateSpeak is true also
     * copies the sender's speak flag into the presenter's record. An empty sender id or a missing
     * payload is ignored.
     */
    public final void updateSenderState(MsgExtendedData notifyData, boolean updateSpeak) {
        if (null == notifyData) {
            return;
        }
        final String senderId = notifyData.getSender();
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        RoomUserInfo userInfo = presenter.getRoomUserInfo(senderId);
        if (updateSpeak && userInfo != null) {
            userInfo.setCanSpeak(notifyData.getSenderCanSpeak());
        }
        RoomManager.getInstance().withUserManager((userStateManager) -> {
            upsertSenderInfo(senderId, updateSpeak, notifyData, userStateManager);
        });
    }

    /**
     * Creates and stores a member record when the id is unknown, and an extended data record when
     * missing. It then copies name, avatar and dress fields. A role or privilege of -1 in the
     * payload leaves the stored value unchanged.
     */
    public static void upsertSenderInfo(String senderId, boolean updateSpeak,MsgExtendedData notifyData,RoomMemberManager userStateManager){
        RoomUserInfo userInfo = userStateManager.getUser(senderId);
        if (null == userInfo) {
            userInfo = new RoomUserInfo();
            userInfo.setId(senderId);
            userStateManager.putUser(senderId, userInfo);
        }
        RoomUserExtendedData extendedData = userInfo.getExtendedData();
        if (null == userInfo.getExtendedData()) {
            extendedData = new RoomUserExtendedData();
            userInfo.setExtendedData(extendedData);
        }
        if (updateSpeak) {
            userInfo.setCanSpeak(notifyData.getSenderCanSpeak());
        }
        userInfo.setName(notifyData.getSenderName());
        userInfo.setUserIcon(notifyData.getSenderAvatar());
        if (notifyData.getRole() != -1) {
            userInfo.setRole(notifyData.getRole());
        }
        extendedData.setDressBubble(notifyData.getDressBubble());
        extendedData.setDressEntry(notifyData.getDressEntry());
        extendedData.setAvatar(notifyData.getSenderAvatar());
        extendedData.setDressAvatar(notifyData.getDressAvatar());
        extendedData.setDressMount(notifyData.getDressMount());
        extendedData.setDressWaves(notifyData.getDressWaves());
        if (notifyData.getPrivilegeId() != -1) {
            extendedData.setPrivilegeId(notifyData.getPrivilegeId());
        }
    }

    /**
     * A join refreshes the sender's record including the speak flag, adds a join row with its
     * entry effect, and asks the presenter to sync speak permissions.
     */
    public void handleJoinRoom(MsgExtendedData notifyData) {
        if (null == notifyData) {
            return;
        }
        final String senderId = notifyData.getSender();
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        updateSenderState(notifyData, true);
        appendJoinMessage(notifyData);
        presenter.syncCanSpeak();
    }

    /**
     * Only the sender's record is refreshed, speak flag included. No chat row is added.
     */
    public final void handleSyncCanSpeak(MsgExtendedData notifyData) {
        if (null == notifyData) {
            return;
        }
        final String senderId = notifyData.getSender();
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        updateSenderState(notifyData, true);
    }

    /**
     * Applies a map of user id to gift value to both the member and seat stores, then redraws the
     * seats once. A null value counts as 0. For example, {"7":120, "9":null} sets user 7 to 120
     * and user 9 to 0. A null or empty map changes nothing.
     */
    public final void handleSyncGiftValue(MsgExtendedData notifyData) {
        if (null == notifyData) {
            return;
        }
        Map<String, Integer> micGiftValue = notifyData.getMicGiftValue();
        if (null == micGiftValue || micGiftValue.isEmpty()) {
            return;
        }
        Set<String> keys = micGiftValue.keySet();
        for (String key : keys) {
            final String userId = key;
            Integer value = micGiftValue.get(key);
            final int giftValue = null == value ? 0 : value;
            RoomManager.getInstance().withUserManager((userStateManager) -> {
                setUserGiftValue(userId,giftValue,userStateManager);
            });
            RoomManager.getInstance().withSeatManager((seatManager) -> {
                setSeatGiftValue(userId,giftValue,seatManager);
            });
        }
        binding.micSeatView.refresh();
    }

    /**
     * Passes the negation of the current user's canSpeak flag to setInputEnabled. When the user is
     * unknown, the input is left as it is.
     */
    private void  refreshSelfSpeakState(RoomMemberManager userStateManager){
        RoomUserInfo userInfo = userStateManager.getUser(UserData.Companion.getInstance().getUserIdString());
        if (userInfo != null) {
            setInputEnabled(!userInfo.isCanSpeak());
        }
    }

    /**
     * Fills the header from room info: cover image with a 28dp corner radius, display id, member
     * count, name, hot value and the good-number badge, followed by the background image with a
     * placeholder. Without room info the header is left alone.
     */
    private void  refreshRoomInfo(RoomHolder roomState){
        RoomInfo roomInfo = roomState.getRoomInfo();
        if (null == roomInfo) {
            return;
        }
        ImageLoader.createBuilder().setUrl(roomInfo.getRoomTitleUrl()).setTargetView(binding.anchorHeadTop).setRadius(ScreenUtils.dpToPx(this, 28)).load();
        binding.anchorIdText.setText(roomInfo.getShowId());
        binding.roomPeopleText.setText(roomInfo.getRoomSum() + "");
        binding.anchorNameText.setText(roomInfo.getRoomName());
        binding.roomHotValueText.setText(roomInfo.getHotValue() + "");
        binding.goodIdIcon.setVisibility(roomInfo.isGoodNumber() ? View.VISIBLE : View.GONE);
        ImageLoader.createBuilder().setUrl(roomInfo.getRoomBackgroundUrl()).setPlaceholderId(R.mipmap.rm_bg_room).setTargetView(binding.contentLayout).load();

    }

    /**
     * A follow status of 1 picks the followed label, and any other value picks the follow label.
     */
    private void refreshFollowState(RoomHolder roomState) {
        RoomInfo roomInfo = roomState.getRoomInfo();
        binding.roomCollectText.setText((roomInfo.getFollowStatus() == 1) ? "已收藏" : "收藏");
    }

    /**
     * The apply-seat button is hidden for admins and the follow button for the room owner.
     */
    public void refreshSeatButtons() {
        binding.roomApplyText.setVisibility(RoomManager.getInstance().isSelfAdmin() ? View.GONE : View.VISIBLE);
        binding.roomCollectText.setVisibility(RoomManager.getInstance().isSelfRoomOwner() ? View.GONE : View.VISIBLE);
    }

    public void refreshSeatView() {
        binding.micSeatView.refresh();
    }

    /**
     * Runs refreshRoomInfo with the room state and refreshSelfSpeakState with the member manager,
     * through RoomManager's accessors.
     */
    public void observeRoomData() {
        RoomManager.getInstance().withRoomState((roomState) -> {
            refreshRoomInfo(roomState);
        });
        RoomManager.getInstance().withUserManager(this::refreshSelfSpeakState);
    }

    public final void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this, false);
    }

    /**
     * Only updates users already known to the member manager.
     */
    public static void setUserGiftValue(String userId,int giftValue,RoomMemberManager userStateManager ){
        RoomUserInfo userInfo = userStateManager.getUser(userId);
        if (userInfo != null) {
            userInfo.setGiftValue(giftValue);
        }
    }
    /**
     * Only updates seats that hold this user. Such a seat is expected to have a user, since it was
     * found by user id.
     */
    public static void setSeatGiftValue(String userId,int giftValue,SeatManager seatManager){
        Seat seat = seatManager.findSeatByUserId(userId);
        if (seat != null) {
            seat.getUser().setGiftValue(giftValue);
        }
    }

    /**
     * Does nothing once the activity is no longer alive. It then joins the room. On a fresh entry,
     * as opposed to a recovered one, the notice tip is posted so it runs after the tips view has
     * been laid out. Follow state is refreshed, and guests resync seat gift values.
     */
    public void onRoomAttributesReady() {
        LogUtils.INSTANCE.debug("initRoomAllAttributesSuccess");
        if (!ActivityGuard.instance.isActivityAlive(this)) {
            return;
        }
        presenter.joinRoom();
        if (!RoomManager.getInstance().isRecovered()) {
            binding.roomTipsText.post(new Runnable() {
                @Override
                public void run() {
                    RoomManager.getInstance().withDialogController((roomDialogController -> {
                        roomDialogController.showTip(binding.roomTipsText, presenter.getRoomNotice());
                    }));

                }
            });
        }

        RoomManager.getInstance().withRoomState(this::refreshFollowState);

        if (!presenter.isHost()) {
            RoomManager.getInstance().withSeatManager(SeatManager::syncSeatGiftValue);
        }
    }



    /**
     * Two-column grid with 11dp spacing and no header or footer rows. Change animations are turned
     * off so item updates redraw in place without a crossfade.
     */
    public final void initHotList() {
        hotAdapter = new RoomHotAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        RecycleGridDivider divider = new RecycleGridDivider(ScreenUtils.dpToPx(this, 11), false);
        divider.setHeadFootCount(0, 0);
        binding.hotRoomList.setLayoutManager(layoutManager);
        binding.hotRoomList.addItemDecoration(divider);
        binding.hotRoomList.setAdapter(hotAdapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.hotRoomList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        hotAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<RoomInfo>() {
            @Override
            public void onItemClick(RoomInfo itemData, int position) {
                // Tapping the current room does nothing. Any other room asks for confirmation
                // before switching.
                if (TextUtils.equals(itemData.getRoomId(), roomId)) {
                    return;
                }
                openRoomInfoDialog(itemData);
            }
        });
    }

    /**
     * Confirming first finishes this screen and then opens the chosen room through the room
     * component service that ARouter provides. Cancelling keeps the user here.
     */
    public final void openRoomInfoDialog(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }
        RoomManager.getInstance().withDialogController((dialogController) -> {
            CommonDialog.DialogParams params = new CommonDialog.DialogParams();
            params.content = "确定切换房间？";
            params.confirmListener = new DialogClickListener() {
                @Override
                public void onClick(Dialog dialog, View view) {
                    finish();
                    IRoomComponentService roomService = (IRoomComponentService) ARouter.getInstance().build(RouterHelper.INSTANCE.getRoomServicePath()).navigation();
                    roomService.openRoomLink(roomInfo.getRoomId());
                }
            };
            dialogController.showNotification(ChatRoomActivity.this, params);
        });
    }

    /**
     * Adds a type 2 join row for the sender, scrolls to it and starts the sender's entry effect. A
     * missing payload or an empty sender id does nothing.
     */
    public final void appendJoinMessage(MsgExtendedData notifyData) {
        if (null == notifyData) {
            return;
        }
        final String senderId = notifyData.getSender();
        if (TextUtils.isEmpty(senderId)) {
            return;
        }
        List<ChatMsgData> items = new ArrayList<>();
        ChatMsgData msgData = new ChatMsgData();
        msgData.type = 2;
        msgData.name = notifyData.getSenderName();
        msgData.userId = senderId;
        msgData.privilegeId = notifyData.getPrivilegeId();
        items.add(msgData);
        chatMsgAdapter.addItems(items);
        binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        giftNotifier.onUserEnter(senderId);
    }

    /**
     * Updates the label and also tells the Flutter side the new hot value for this room id.
     */
    public void updateHotValue(int hotValue) {
        binding.roomHotValueText.setText("" + hotValue);
        FlutterNotify.INSTANCE.notifyHotValue(roomId, hotValue);
    }

    public void updatePeopleCount(int count) {
        binding.roomPeopleText.setText("" + count);
    }

    /**
     * Only marks unread. The message content is shown in the peer chat dialog opened from
     * roomMsgContainer.
     */
    public void onReceivePeerMessage(ZIMTextMessage message) {
        binding.unreadDot.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike handleJoinRoom, this adds the join row without updating member state or syncing speak
     * permissions.
     */
    public void onUserJoined(MsgExtendedData notifyData) {
        appendJoinMessage(notifyData);
    }

    public String getRoomId2() {
        return roomId;
    }

    public RmActivityRoomBinding getBinding() {
        return binding;
    }

    /**
     * Each call creates a new dialog fragment under the "msgList" tag.
     */
    public final void showPeerChatList() {
        new RoomPeerChatMsgListDialog().show(getSupportFragmentManager(), "msgList");
    }

    /**
     * Confirming the dialog exits the room as kicked, the same path used for server kicks.
     */
    public final void showExitConfirm() {
        RoomManager.getInstance().withDialogController((dialogController) -> {
            dialogController.showExitConfirm(ChatRoomActivity.this, null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exitRoom(true);
                }
            });
        });
    }

    /**
     * Management items are offered to the host and when presenter.isInRoom is true. For the
     * toggles, a value of 1 means on. Type 3 switches gift value display and passes true as its
     * second argument, while the gift-effects toggle passes false.
     */
    public final void openMoreMenuDialog() {
        RoomManager.getInstance().withDialogController((dialogController) -> {
            boolean canManage = presenter.isHost() || presenter.isInRoom();
            dialogController.showMoreFunc(ChatRoomActivity.this, canManage, new MoreFuncDialog.OnFuncItemClickListener() {
                @Override
                public void onFuncItemClick(Dialog dialog, int type, int value) {
                    if (type == MoreFuncDialog.ItemData.TYPE_SETTING) {
                        openRoomSettings();
                    } else if (type == MoreFuncDialog.ItemData.TYPE_PEOPLE_MGR) {
                        openUserManager();
                    } else if (type == MoreFuncDialog.ItemData.TYPE_GIFT_EFFECTS) {
                        RoomManager.getInstance().withSeatManager((seatManager) -> {
                            seatManager.setCanShowGiftEffect(value == 1, false);
                        });
                    } else if (type == 3) {
                        RoomManager.getInstance().withSeatManager((seatManager) -> {
                            seatManager.setCanShowGiftValue(value == 1, true);
                        });
                    } else if (type == MoreFuncDialog.ItemData.TYPE_SHARE) {
                        shareRoom();
                    } else if (type == MoreFuncDialog.ItemData.TYPE_CLEAN_PUBLIC_SCREEN) {
                        chatMsgAdapter.setItems(new ArrayList<>());
                    } else if (type == MoreFuncDialog.ItemData.TYPE_FEEDBACK) {
                        openReport();
                    } else if (type == MoreFuncDialog.ItemData.TYPE_CLEAN_VALUE) {
                        showClearGiftValueDialog();
                    } else if (type == MoreFuncDialog.ItemData.TYPE_VOLUME) {
                        showVolumeControl();
                    } else if (type == MoreFuncDialog.ItemData.TYPE_BOSS_SEAT) {
                        toggleBossSeat();
                    }
                }
            });
        });
    }

    /**
     * Flips the boss-seat flag for the whole room in the seat manager and mirrors the new value
     * onto the seat view.
     */
    public void toggleBossSeat() {
        RoomManager.getInstance().withSeatManager((seatManager) -> {
            boolean enabled = seatManager.isCanShowBossSeat();
            seatManager.setCanShowBossSeatAll(!enabled);
            binding.micSeatView.setCanShowBossSeat(!enabled);
        });
    }

    /**
     * Back is handled in order. If the member manager is gone, the screen just finishes. Otherwise
     * an open keyboard or panel closes first, then the lottery overlay, then the drawer. Only when
     * none of these is open does back call leaveRoom and minimise the room.
     */
    @Override
    public void onBackPressed() {
        if (RoomManager.getInstance().getUserManager() == null) {
            //房间数据丢失
            finish();
            return;
        }
        if (keyboardHelper.onBackPressed()) {
            return;
        }
        if (binding.lotteryContainer.getVisibility() == View.VISIBLE) {
            binding.lotteryContainer.setVisibility(View.GONE);
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else {
            leaveRoom();
            return;
        }
    }

    /**
     * 退出房间
     */
    public final void leaveRoom() {
        // Minimises instead of exiting: it quits without the kicked flag, stores the chat rows for
        // recovery, finishes, records whether the microphone was muted, and posts this room id on
        // showRoomFloat so a floating window can take over.
        presenter.quitRoom(false);
        RoomManager.getInstance().setChatMessages(chatMsgAdapter.getItems());
        finish();
        RoomManager.getInstance().setMuted(RtcManager.getInstance().isMicMuted());
        MessageBus.getInstance().channel("showRoomFloat").postValue(roomId);
    }

    /**
     * A true argument disables the field and shows the silenced hint, and false enables it with
     * the default hint.
     */
    public void setInputEnabled(boolean selfSilence) {
        binding.contentEditText.setEnabled(!selfSilence);
        binding.contentEditText.setHint(selfSilence ? "您已被禁言" : "说点什么吧");
    }

    @Override
    public void onDestroy() {
        // Pending SVGA work is cancelled before super.onDestroy. Afterwards the service is stopped
        // and the lottery fragment's view destroyed. The four typed bus channels are removed,
        // error handler state for this room is released, the image loader is re-initialised and a
        // collection is requested.
        LogUtils.INSTANCE.debug("onDestroy");
        RoomSvgaPlayer.SvgaManager.getInstance().cancelPending();
        super.onDestroy();
        stopRoomService();
        if (null != lotteryFragment) {
            lotteryFragment.onDestroyView();
            lotteryFragment = null;
        }
        ViewRecycler.INSTANCE.recycleIfFinished(this);
        MessageBus.getInstance().remove("giftSendToUser");
        MessageBus.getInstance().remove("atUser");
        MessageBus.getInstance().remove("viewUserInfo");
        MessageBus.getInstance().remove("localSyncGiftValue");
        RoomErrorHandler.release(roomId);
        RoomErrorHandler.releaseListeners(roomId);
        // The image loader is re-initialised with the application context, not this activity.
        ImageLoader.getInstance().init(getApplication());
        System.gc();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Network failure shows a toast and exits the room as kicked.
     */
    public void showNetworkError() {
        ToastUtils.showToast(this, "网络信息不稳定，请检查网络后重试");
        exitRoom(true);
    }

    /**
     * Text with no visible characters is ignored. Otherwise the keyboard is hidden and, 100 ms
     * later, the text is sent through the presenter. The local row is only added once the outcome
     * is known: with sendStatus 0 when sent, and with sendStatus 1 on any failure except an audit
     * rejection, which only shows a toast.
     */
    public final void sendTextMessage(String newText) {
        if (!UiHelper.INSTANCE.hasVisibleText(newText)) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                binding.contentEditText.getWindowToken(), 0);
        UiHandler.INSTANCE.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatMsgData msgData = new ChatMsgData();
                msgData.msg = newText;
                msgData.sendStatus = 0;
                msgData.name = UserData.Companion.getInstance().getNickName();
                msgData.userId = UserData.Companion.getInstance().getUserIdString();
                msgData.privilegeId = UserData.Companion.getInstance().getPrivilegeId();
                msgData.dressBubble = UserData.Companion.getInstance().getInfoValueType2();
                presenter.sendTextMessage(newText, new SendCallback() {
                    @Override
                    public void onFailed(int code, String desc) {
                        if (code == ZIMErrorCode.AUDIT_REJECTED.value()) {
                            ToastUtils.showToast(ChatRoomActivity.this, "录入文字含有敏感词，不允许发送");
                        } else {//发送失败
                            msgData.sendStatus = 1;
                            chatMsgAdapter.addItem(msgData);
                            binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                        }
                    }

                    @Override
                    public void onSent() {
                        chatMsgAdapter.addItem(msgData);
                        binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                        // A successful send also reports sign-in progress through RoomApi with the
                        // argument 5.
                        RoomApi.signIn(5);

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onAttached() {
                    }
                });
            }
        }, 100);
    }


    /**
     * Only one clear dialog is open at a time. Confirming asks the presenter to clear gift values,
     * and the room-wide reset then arrives through the cmd_cleargiftvalue branch.
     */
    public void showClearGiftValueDialog() {
        if (operationDialog != null && operationDialog.isShowing()) {
            return;
        }
        operationDialog = new ClearGiftDialog(this);
        operationDialog.setOnConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenter.clearGiftValue();
                return null;
            }
        });
        operationDialog.show();
    }

    /**
     * Handles a batch in order. Text messages become chat rows filled from their parsed extended
     * data, and command messages are applied at once through handleCommandMessage. The rows are
     * added in one step at the end. For example, [text, command, text] runs the command first and
     * then adds two rows.
     */
    public void onReceiveMessages(ArrayList<ZIMMessage> messageList) {
        if (null == messageList || messageList.isEmpty()) {
            return;
        }
        LogUtils.INSTANCE.debug("onReceiveRoomMessage messageList=" + messageList);
        List<ChatMsgData> items = new ArrayList<>();
        for (ZIMMessage message : messageList) {
            if (message.getType() == ZIMMessageType.TEXT) {
                ZIMTextMessage m = (ZIMTextMessage) message;
                ChatMsgData msgData = new ChatMsgData();
                msgData.msg = m.message;
                MsgExtendedData extendedData = MsgExtendedData.Companion.fromJson(message.extendedData);
                LogUtils.INSTANCE.debug("onReceiveRoomMessage text message extendedData=" + message.extendedData);
                if (null != extendedData) {
                    msgData.name = extendedData.getSenderName();
                    msgData.userId = extendedData.getSender();
                    msgData.dressBubble = extendedData.getDressBubble();
                    msgData.privilegeId = extendedData.getPrivilegeId();
                }
                items.add(msgData);
            } else if (message.getType() == ZIMMessageType.COMMAND) {
                ZIMCommandMessage command = (ZIMCommandMessage) message;
                handleCommandMessage(command);
            }
        }
        if (items.isEmpty()) {
            return;
        }
        chatMsgAdapter.addItems(items);
        binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
    }


    /**
     * Passes the ids of every entering user to the combo helper, then adds one type 5 row per user
     * with their name and id and scrolls to the last one. A null or empty list does nothing.
     */
    public void onUsersEntered(ArrayList<ZIMUserInfo> userList) {
        if (null == userList || userList.isEmpty()) {
            return;
        }
        List<String> userIds = new ArrayList<>();
        for (ZIMUserInfo zimUserInfo : userList) {
            userIds.add(zimUserInfo.userID);
        }
        RoomGiftComboHelper.Companion.getInstance().acceptList(userIds);
        List<ChatMsgData> items = new ArrayList<>();
        for (ZIMUserInfo zimUserInfo : userList) {
            ChatMsgData msgData = new ChatMsgData();
            msgData.type = 5;
            msgData.name = zimUserInfo.userName;
            msgData.userId = zimUserInfo.userID;
            items.add(msgData);
        }
        if (items.isEmpty()) {
            return;
        }
        chatMsgAdapter.addItems(items);
        binding.msgList.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
    }


}

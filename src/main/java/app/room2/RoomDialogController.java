/*
 * Owns every room dialog and popup as a field and shows, replaces and dismisses them. Most show
 * methods first check that the activity or context is alive. They return if the same dialog is
 * already showing, close the transient dialogs, then build a new dialog and show it. Click results
 * reach callers through DialogInterface listeners, which get the current field and the clicked
 * view's id. Seat-invite accept and reject go through RoomManager's seat invite manager, and their
 * callbacks read the dialog fields when the result arrives. Invite dialogs shown from a timed task
 * end that task through the RTC manager when they are dismissed.
 */
package app.room2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.dialog.AnchorInviteDialog;
import com.ixririo.yyds.room.dialog.CommonDialog;
import com.ixririo.yyds.room.dialog.DialogClickListener;
import com.ixririo.yyds.room.dialog.GiftDialog;
import com.ixririo.yyds.room.dialog.MicSeatApplyDialog;
import com.ixririo.yyds.room.dialog.MicSeatOperateDialog;
import com.ixririo.yyds.room.dialog.MoreFuncDialog;
import com.ixririo.yyds.room.dialog.RoomAudienceInfoDialog;
import com.ixririo.yyds.room.dialog.RoomAudienceInviteListDialog;
import com.ixririo.yyds.room.dialog.RoomAudienceListDialog;
import com.ixririo.yyds.room.dialog.RoomClosedDialog;
import com.ixririo.yyds.room.dialog.RoomNetConnectDialog;
import com.ixririo.yyds.room.dialog.RoomNoticePopup;
import com.ixririo.yyds.room.dialog.RoomRankingDialog;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.DialogTask;
import com.ixririo.yyds.room.model.InviteExtendedData;
import com.ixririo.yyds.room.model.Seat;

import java.util.List;

import app.callback.InitCallback;
import app.listener.AudienceListListener;
import invite.InviteListListener;
import app.util.ActivityGuard;
import app.util.ScreenUtils;
import app.util.ToastUtils;

/**
 * 弹窗中心:统一处理所有弹窗的生命周期管理
 */
public class RoomDialogController {


    /**
     * Fields stay set after a plain dismiss, so isShowing checks decide whether a dialog is reused
     * or replaced. Only dismissAll sets them back to null.
     */
    public AnchorInviteDialog agreeDialog;
    public MicSeatApplyDialog callInviteDialog;
    public CommonDialog pendingDialog;
    public CommonDialog exitDialog;
    public RoomClosedDialog confirmDialog;
    public RoomNetConnectDialog quitDialog;
    public RoomNetConnectDialog pendingQuitDialog;
    public MicSeatOperateDialog micSeatDialog;
    public MoreFuncDialog moreFuncDialog;
    public RoomAudienceListDialog audienceListDialog;
    public RoomNoticePopup tipPopup;
    public CommonDialog roomMessageDialog;
    public RoomAudienceInfoDialog audienceInfoDialog;
    public GiftDialog giftDialog;
    public CommonDialog kickConfirmDialog;
    public CommonDialog seatSwitchDialog;
    public RoomAudienceInviteListDialog inviteListDialog;
    public CommonDialog notificationDialog;
    public RoomRankingDialog rankingDialog;

    /**
     * 显示房间关闭对话框
     *
     * @param onClickListener 点击事件监听
     */
    public void showConfirmDialog(Activity activity, DialogInterface.OnClickListener onClickListener) {
        // A showing room-closed dialog is left alone rather than rebuilt. Otherwise the transient
        // dialogs close first, which also cancels any pending invite task.
        if (!ActivityGuard.instance.isAlive(activity)) return;
        if (confirmDialog != null && confirmDialog.isShowing()) return;
        dismissTransientDialogs();
        confirmDialog = new RoomClosedDialog(activity);
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener receives the confirmDialog field as it is at click time.
                    onClickListener.onClick(confirmDialog,v.getId());
                }
            }
        });
        confirmDialog.show();
    }


    /**
     * 显示定时邀请上麦对话框
     */
    public void showTimedInvite(final Activity activity, final DialogTask dialogTask, final RoomSessionSettings rtcManager) {
        final InviteExtendedData extend = dialogTask.getData();
        // The task time is compared against SystemClock.elapsedRealtime, so getTime must be
        // stamped on the same clock. For example, a task stamped 4000 ms ago gives an inviteDuring
        // of 4000 and leaves 11000 ms on the countdown.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long inviteDuring = elapsedRealtime - dialogTask.getTime();
        // 邀请有效期 15 秒
        if (inviteDuring >= 15000L) {
            // An expired invite is never shown. The task is finished so the next one can run.
            rtcManager.finishDialogTask();
            return;
        }
        // With null data nothing is shown, and the task is neither finished nor cancelled here.
        if (extend != null) {
            if (audienceListDialog != null && audienceListDialog.isShowing()) {
                audienceListDialog.dismiss();
            }
            callInviteDialog = new MicSeatApplyDialog(activity);
            // The field is assigned before this call because showInviterName writes into
            // callInviteDialog. The apply text is set only when the inviter is a room member.
            RoomManager.getInstance().withMemberManager(roomMemberManager -> showInviterName(extend, roomMemberManager));
            callInviteDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomManager.getInstance().withSeatInviteManager(seatInviteManager -> rejectInvite(extend, seatInviteManager));
                }

                private void rejectInvite(final InviteExtendedData data, final SeatInviteManager seatInviteManager) {
                    // The reject callback dismisses on any code. That dismissal fires the dismiss
                    // listener below, which finishes the task.
                    seatInviteManager.rejectInviteAndFreeSeat(data.seatIndex, data.callID, InviteExtendedData.InvalidReason.INVALID_REASON_INVITE_REJECTED, new InitCallback() {
                        @Override
                        public void onResult(int code) {
                            if (callInviteDialog != null) {
                                callInviteDialog.dismiss();
                            }
                        }
                    });
                }
            });
            callInviteDialog.setAcceptListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomManager.getInstance().withSeatInviteManager(seatInviteManager -> acceptInvite(extend, activity, seatInviteManager));
                }

                private void acceptInvite(final InviteExtendedData data, final Activity activity, final SeatInviteManager seatInviteManager) {
                    seatInviteManager.acceptInvite(data.seatIndex, data.callID, new InitCallback() {
                        @Override
                        public void onResult(int code) {
                            // Code 0 and -6000002 both close the dialog. Any other code keeps the
                            // dialog open with a toast, so the user can retry before the countdown
                            // ends.
                            if (code == 0) {
                                if (callInviteDialog != null) {
                                    callInviteDialog.dismiss();
                                }
                            } else if (code == -6000002) {
                                // 邀请人已离开房间
                                ToastUtils.show(activity, activity.getString(R.string.rm_user_already_left_room));
                                if (callInviteDialog != null) {
                                    callInviteDialog.dismiss();
                                }
                            } else {
                                ToastUtils.show(activity, activity.getString(R.string.rm_up_seat_fail_please_try_again));
                            }
                        }
                    });
                }
            });
            // Remaining time is 15000 minus the time already spent waiting. With 4000 ms elapsed,
            // the countdown starts at 11000.
            callInviteDialog.startCountdown(15000L - inviteDuring);
            // The call ID is stored as the applicant name. dismissCallInviteIfMatches compares
            // against this value.
            callInviteDialog.setApplicantName(extend.callID);
            // Every path that closes this dialog finishes the task, including accept, reject and
            // external dismissals.
            callInviteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    rtcManager.finishDialogTask();
                }
            });
            callInviteDialog.show();
        }
    }

    /**
     * 显示上麦邀请对话框。
     */
    public void showInviteRequest(Activity activity, final InviteExtendedData extend, final DialogInterface.OnClickListener negativeButtonListener, final DialogInterface.OnClickListener positiveButtonListener) {
        // Unlike the other show methods, this one checks finishing and destroyed directly and also
        // requires invite data.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || extend == null) {
            return;
        }
        // A showing invite dialog is replaced, not kept, so the newest invite always wins.
        if (agreeDialog != null && agreeDialog.isShowing()) {
            agreeDialog.dismiss();
        }
        agreeDialog = new AnchorInviteDialog(activity);
        // Agree goes through a confirmation first: InviteAgreeClickListener, then
        // ConfirmAcceptAction, then SeatUpResultCallback.
        agreeDialog.setAgreeListener(new InviteAgreeClickListener(this,extend,activity, positiveButtonListener));
        agreeDialog.setRejectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reject request is sent, and the negative listener fires at once without
                // waiting for the result.
                RoomManager.getInstance().withSeatInviteManager(seatInviteManager -> rejectInvite(extend, activity, seatInviteManager));
                if (negativeButtonListener != null) {
                    negativeButtonListener.onClick(agreeDialog,view.getId());
                }
            }

            private void rejectInvite(InviteExtendedData data, final Activity activity, final SeatInviteManager seatInviteManager) {
                seatInviteManager.rejectInviteAndFreeSeat(data.seatIndex, data.callID, InviteExtendedData.InvalidReason.INVALID_REASON_INVITE_REJECTED, new InitCallback() {
                    @Override
                    public void onResult(int code) {

                        // The callback reads agreeDialog when the result arrives, so it dismisses
                        // whichever invite dialog is current then. Codes 0 and -6000002 close it,
                        // and other codes leave it open with a toast.
                        if (code == 0) {
                            if (agreeDialog != null) {
                                agreeDialog.dismiss();
                            }
                        } else if (code == -6000002) {
                            // 邀请已失效
                            if (agreeDialog != null) {
                                agreeDialog.dismiss();
                            }
                        } else {
                            ToastUtils.show(activity, activity.getString(R.string.rm_operate_fail_please_try_again));
                        }
                    }
                });
            }
        });
        agreeDialog.setInviteText(extend.inviterName);
        agreeDialog.show();

    }

    /**
     * 创建退出弹窗并设置退出监听
     *
     * @param onClickListener 点击事件监听
     */
    public void showQuitDialog(Activity activity, DialogInterface.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // No quit dialog is shown while the pending-quit dialog is up. A showing quit dialog is
        // replaced. This method does not close the transient dialogs.
        if (pendingQuitDialog != null && pendingQuitDialog.isShowing()) {
            return;
        }
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
        }
        quitDialog = new RoomNetConnectDialog(activity);
        quitDialog.setQuitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(quitDialog,v.getId());
                }
            }
        });
        quitDialog.show();
    }

    /**
     * 关闭所有弹窗
     */
    public void dismissAll() {
        // Each dialog is dismissed and then nulled. Result callbacks that arrive later see null
        // and skip their dismiss.
        if (agreeDialog != null) {
            agreeDialog.dismiss();
            agreeDialog = null;
        }

        if (audienceListDialog != null) {
            audienceListDialog.dismiss();
            audienceListDialog = null;
        }
        if (callInviteDialog != null) {
            callInviteDialog.dismiss();
            callInviteDialog = null;
        }

        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }

        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        if (quitDialog != null) {
            quitDialog.dismiss();
            quitDialog = null;
        }

        if (pendingQuitDialog != null) {
            pendingQuitDialog.dismiss();
            pendingQuitDialog = null;
        }

        if (micSeatDialog != null) {
            micSeatDialog.dismiss();
            micSeatDialog = null;
        }

        if (moreFuncDialog != null) {
            moreFuncDialog.dismiss();
            moreFuncDialog = null;
        }

        if (audienceListDialog != null) {
            audienceListDialog.dismiss();
            audienceListDialog = null;
        }

        if (giftDialog != null) {
            giftDialog.dismiss();
            giftDialog = null;
        }

        if (inviteListDialog != null) {
            inviteListDialog.dismiss();
            inviteListDialog = null;
        }

        if (rankingDialog != null) {
            rankingDialog.dismiss();
            rankingDialog = null;
        }
    }

    /**
     * 关闭非核心弹窗
     */
    public void dismissTransientDialogs() {
        // Dialogs are dismissed but their references are kept. The room-closed, quit,
        // notification, kick, seat-switch, gift and ranking dialogs are not touched here.
        if (agreeDialog != null) {
            agreeDialog.dismiss();
        }
        // 关闭观众列表弹窗
        if (audienceListDialog != null) {
            audienceListDialog.dismiss();
        }
        // 关闭申请上麦弹窗
        cancelCallInvite();

        // 关闭其他弹窗
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }

        // 关闭麦位操作弹窗
        if (micSeatDialog != null) {
            micSeatDialog.dismiss();
        }

        // 关闭更多功能弹窗
        if (moreFuncDialog != null) {
            moreFuncDialog.dismiss();
        }

        // 关闭观众列表弹窗
        if (audienceListDialog != null) {
            audienceListDialog.dismiss();
        }

        // 关闭房间消息弹窗
        if (roomMessageDialog != null) {
            roomMessageDialog.dismiss();
        }

        // 关闭观众信息弹窗
        if (audienceInfoDialog != null) {
            audienceInfoDialog.dismiss();
        }

        // 关闭邀请列表弹窗
        if (inviteListDialog != null) {
            inviteListDialog.dismiss();
        }
    }

    /**
     * 关闭邀请弹窗
     */
    public void dismissInviteDialog() {
        // Only the invite dialog is closed here. Its seat invite is neither rejected nor accepted.
        if (agreeDialog != null && agreeDialog.isShowing()) {
            agreeDialog.dismiss();
        }
    }

    /**
     * 关闭退出弹窗
     */
    public void dismissQuitDialog() {
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
        }
    }


    /**
     * 关闭申请上麦弹窗
     */
    public void cancelCallInvite() {
        if (callInviteDialog != null && callInviteDialog.isShowing()) {
            callInviteDialog.dismiss();
        }
        // The task is cancelled even when no dialog was showing.
        RoomManager.getInstance().withRtcManager(RoomSessionSettings::cancelDialogTask);
    }

    /**
     * 关闭申请上麦弹窗（带条件）
     */
    public void dismissCallInviteIfMatches(String callID) {
        // A null ID never matches. The comparison uses the call ID that showTimedInvite stored as
        // the applicant name, and a hidden dialog is left untouched.
        if (callID == null) {
            return;
        }
        if (callInviteDialog != null && callID.equals(callInviteDialog.getApplicantName())) {
            if (callInviteDialog.isShowing()) {
                callInviteDialog.dismiss();
            }
        }
    }

    /**
     * 显示观众列表
     */
    public void showAudienceList(Activity activity, int mode, AudienceListListener audienceListProvider) {
        // One pattern is shared by the later show methods: return if the context is dead or the
        // same dialog is already showing, close the transient dialogs, build a new dialog, then
        // show it through ActivityGuard.
        if (!ActivityGuard.instance.isAlive(activity)) return;
        if (audienceListDialog != null && audienceListDialog.isShowing()) return;
        dismissTransientDialogs();
        audienceListDialog = new RoomAudienceListDialog(activity);
        audienceListDialog.setDataSource(audienceListProvider);
        audienceListDialog.setCurrentIndex(mode);
        ActivityGuard.instance.showSafely(audienceListDialog);
    }

    public void showAudienceListDefault(Activity activity, AudienceListListener dataSourceProvider) {
        // Mode -1 is passed as the current index.
        showAudienceList(activity, -1, dataSourceProvider);
    }

    /**
     * 显示观众信息弹窗
     */
    public void showAudienceInfo(Context context, String audienceId,
                                 int partyLevel,
                                 boolean canGift,
                                 boolean showMenu,
                                 RoomAudienceInfoDialog.ActionListener actionListener) {
        if (!ActivityGuard.instance.isAliveContext(context)) return;
        // An empty ID shows nothing.
        if (TextUtils.isEmpty(audienceId)) return;
        if (audienceInfoDialog != null && audienceInfoDialog.isShowing()) return;
        boolean modeCanGift = canGift;
        // The gift button is hidden whenever the user is not found among the room's users,
        // whatever canGift says.
        if (RoomManager.getInstance().getRoomUser(audienceId) == null) {
            modeCanGift = false;
        }
        dismissTransientDialogs();
        audienceInfoDialog = new RoomAudienceInfoDialog(context);
        audienceInfoDialog.setLimit(partyLevel);
        audienceInfoDialog.setUserId(audienceId);
        audienceInfoDialog.setActionListener(actionListener);
        audienceInfoDialog.setShowGiftButton(modeCanGift);
        audienceInfoDialog.setShowActions(showMenu);
        audienceInfoDialog.setUserName(RoomManager.getInstance().getCurrentRoomId());
        audienceInfoDialog.setSourceId(RoomManager.getInstance().getCurrentShowId());
        ActivityGuard.instance.showSafely(audienceInfoDialog);
    }

    /**
     * 显示邀请连麦列表
     */
    public void showInviteList(Context context, int mode, InviteListListener inviteListProvider) {
        if (!ActivityGuard.instance.isAliveContext(context)) return;
        if (inviteListDialog != null && inviteListDialog.isShowing()) return;
        dismissTransientDialogs();
        inviteListDialog = new RoomAudienceInviteListDialog(context);
        inviteListDialog.setSeatIndex(mode);
        inviteListDialog.setSeatTracker(inviteListProvider);
        ActivityGuard.instance.showSafely(inviteListDialog);
    }

    /**
     * 显示退出确认对话框
     */
    public void showExitConfirm(Activity activity, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        if (!ActivityGuard.instance.isAlive(activity)) return;
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        // The exit dialog is rebuilt each time, and a showing one is dismissed first instead of
        // kept. Both listeners receive the exitDialog field and the clicked view's id.
        exitDialog = new CommonDialog(activity);
        exitDialog.setContentText(activity.getString(R.string.rm_confirm_your_exit_no_more_talking));
        exitDialog.setConfirmClickListener(new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                if (onConfirm != null) {
                    onConfirm.onClick(exitDialog,view.getId());
                }
            }
        });
        exitDialog.setCancelClickListener(new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                if (onCancel != null) {
                    onCancel.onClick(exitDialog,view.getId());
                }
            }
        });
        ActivityGuard.instance.showSafely(exitDialog);
    }

    /**
     * 显示通知弹窗
     */
    public void showNotification(Context context, CommonDialog.DialogParams data) {
        if (!ActivityGuard.instance.isAliveContext(context)) {
            return;
        }
        if (notificationDialog != null && notificationDialog.isShowing()) {
            return;
        }
        dismissTransientDialogs();
        notificationDialog = new CommonDialog(context);
        // Null data still shows a dialog with its default content. A null or empty title hides the
        // title row.
        if (data != null) {
            notificationDialog.setTitleText(data.title);
            notificationDialog.setTitleVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
            notificationDialog.setContentText(data.content);
            notificationDialog.setCancelClickListener(data.cancelListener);
            notificationDialog.setConfirmClickListener(data.confirmListener);
        }
        // This uses plain show() rather than ActivityGuard.showSafely, after the liveness check
        // above.
        notificationDialog.show();
    }

    public void showGiftDialog(Activity activity, String roomId,
                               List<GiftDialog.GiftReceiverData> receiverList,
                               GiftDialog.OnGiftSendListener onSendListener) {
        // The scene type defaults to "room".
        showGiftDialogFrom(activity, roomId, receiverList, "room", onSendListener);
    }

    public void showGiftDialogFrom(Activity activity, String roomId,
                                   List<GiftDialog.GiftReceiverData> receiverList,
                                   String fromType,
                                   GiftDialog.OnGiftSendListener onSendListener) {
        if (!ActivityGuard.instance.isAliveContext(activity)) return;
        if (giftDialog != null && giftDialog.isShowing()) return;
        dismissTransientDialogs();
        giftDialog = new GiftDialog(activity);
        giftDialog.setReceiverList(receiverList);
        giftDialog.setSendListener(onSendListener);
        giftDialog.setRoomId(roomId);
        giftDialog.setSceneType(fromType);
        ActivityGuard.instance.showSafely(giftDialog);
    }

    /**
     * 显示踢人确认对话框。
     */
    public void showKickConfirm(Activity activity, DialogClickListener onCancel, DialogClickListener onConfirm) {
        if (!ActivityGuard.instance.isAlive(activity)) return;
        if (kickConfirmDialog != null && kickConfirmDialog.isShowing()) return;
        dismissTransientDialogs();
        kickConfirmDialog = new CommonDialog(activity);
        // The setters chain, so the title hide and both listeners apply to the same dialog before
        // it is shown.
        kickConfirmDialog.setContentText("确定要将用户踢出房间吗？")
                .setTitleVisibility(View.GONE)
                .setCancelClickListener(onCancel)
                .setConfirmClickListener(onConfirm);
        ActivityGuard.instance.showSafely(kickConfirmDialog);
    }

    /**
     * 显示换位确认对话框。
     */
    public void showSeatSwitchConfirm(Activity activity, int seatIndex, DialogClickListener onConfirm) {
        if (!ActivityGuard.instance.isAlive(activity)) return;
        if (seatSwitchDialog != null && seatSwitchDialog.isShowing()) return;
        dismissTransientDialogs();
        seatSwitchDialog = new CommonDialog(activity);
        // The seat index is inserted as given. For index 3 the text reads 3号.
        String content = String.format("确定要将自己换到%d号麦上吗？", seatIndex);
        seatSwitchDialog.setContentText(content)
                .setTitleVisibility(View.GONE)
                .setCancelClickListener(null)
                .setConfirmClickListener(onConfirm);
        ActivityGuard.instance.showSafely(seatSwitchDialog);
    }

    /**
     * 显示更多功能弹窗
     */
    public void showMoreFunc(Activity activity, boolean isOwner, MoreFuncDialog.OnFuncItemClickListener listener) {
        if (!ActivityGuard.instance.isAlive(activity)) return;
        if (moreFuncDialog != null && moreFuncDialog.isShowing()) return;
        dismissTransientDialogs();
        moreFuncDialog = new MoreFuncDialog(activity);
        moreFuncDialog.setHost(isOwner);
        moreFuncDialog.setOnFuncItemClickListener(listener);
        ActivityGuard.instance.showSafely(moreFuncDialog);
    }

    /**
     * 显示提示弹窗
     */
    public void showTip(View anchor, String tip) {
        // A null anchor or an empty tip shows nothing. A showing tip blocks a new one rather than
        // replacing it, and this method does not close other dialogs.
        if (anchor == null || TextUtils.isEmpty(tip)) return;
        if (!ActivityGuard.instance.isAliveContext(anchor.getContext())) return;
        if (tipPopup != null && tipPopup.isShowing()) {
            return;
        }
        tipPopup = new RoomNoticePopup(anchor.getContext());
        tipPopup.setNotice(tip);
        // The content is measured with unspecified specs before the width is read for the offset.
        tipPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The popup is shifted left by 85% of its width. If getWidth returns 200, the x offset is
        // -170, and the popup drops 5 dp below the anchor.
        int offset = (int) (-tipPopup.getWidth() * 0.85);
        tipPopup.showAsDropDown(anchor, offset, ScreenUtils.dpToPx(anchor.getContext(), 5));
    }

    /**
     * 显示麦位操作弹窗
     */
    public void showMicSeatOperate(Context context, Seat seatInfo, int mode, String seatName, MicSeatOperateDialog.MicSeatListener listener) {
        if (!ActivityGuard.instance.isAliveContext(context)) return;
        if (micSeatDialog != null && micSeatDialog.isShowing()) return;
        dismissTransientDialogs();
        micSeatDialog = new MicSeatOperateDialog(context);
        micSeatDialog.setMode(mode);
        micSeatDialog.setSeat(seatInfo);
        micSeatDialog.setUserId(seatName);
        micSeatDialog.setListener(listener);
        ActivityGuard.instance.showSafely(micSeatDialog);
    }

    /**
     * 显示打榜弹窗
     */
    public void showRanking(Context context, int index) {
        if (!ActivityGuard.instance.isAliveContext(context)) return;
        if (rankingDialog != null && rankingDialog.isShowing()) return;
        dismissTransientDialogs();
        rankingDialog = new RoomRankingDialog(context);
        rankingDialog.setCurrentIndex(index);
        // Unlike most show methods here, this calls show() directly instead of going through
        // ActivityGuard.
        rankingDialog.show();
    }

    public void releaseAll() {

    }

    public void onDestroy() {
        // Dismisses and clears the dialogs listed in dismissAll, then dismisses the remaining windows.
        dismissAll();
        // These dialogs and the tip popup are dismissed but keep their references.
        if (notificationDialog != null) notificationDialog.dismiss();
        if (kickConfirmDialog != null) kickConfirmDialog.dismiss();
        if (seatSwitchDialog != null) seatSwitchDialog.dismiss();
        if (roomMessageDialog != null) roomMessageDialog.dismiss();
        if (audienceInfoDialog != null) audienceInfoDialog.dismiss();
        if (tipPopup != null) tipPopup.dismiss();
    }

    /**
     * The caller must assign callInviteDialog before this runs.
     */
    private void showInviterName(InviteExtendedData extend, RoomMemberManager roomMemberManager) {
        if (roomMemberManager.getUser(extend.inviterID) != null) {
            callInviteDialog.setApplyText(extend.inviterName);
        }
    }

    /**
     * These static getters return whatever the controller holds at call time. ConfirmAcceptAction
     * and SeatUpResultCallback use them to reach the current agree dialog.
     */
    public static AnchorInviteDialog getAgreeDialog(RoomDialogController center) {
        return center.agreeDialog;
    }

    public static MicSeatApplyDialog getCallInviteDialog(RoomDialogController center) {
        return center.callInviteDialog;
    }

    public static CommonDialog getExitDialog(RoomDialogController center) {
        return center.exitDialog;
    }

    public static RoomClosedDialog getConfirmDialog(RoomDialogController center) {
        return center.confirmDialog;
    }

    public static RoomNetConnectDialog getQuitDialog(RoomDialogController center) {
        return center.quitDialog;
    }
}

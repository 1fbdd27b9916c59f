/*
 * Handles the result of accepting a seat invite started by ConfirmAcceptAction. Code 0 dismisses
 * the controller's current agree dialog. Code -6000002 shows the seat-up failure toast and
 * dismisses the dialog too. Any other code only shows the toast, which leaves the dialog open for
 * another try.
 */
package app.room2;

import android.app.Activity;

import com.ixririo.yyds.room.R;

import app.callback.InitCallback;
import app.util.ToastUtils;

public class SeatUpResultCallback implements InitCallback {
    public final ConfirmAcceptAction action;
    /**
     * The Activity.
     */
    public final Activity activity;

    public SeatUpResultCallback(ConfirmAcceptAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResult(int code) {
        if (code == 0) {
            // The dialog is looked up through the controller when the result arrives, so it is the
            // one held then. A null left by dismissAll is skipped.
            if (RoomDialogController.getAgreeDialog(action.parent.center) != null) {
                RoomDialogController.getAgreeDialog(action.parent.center).dismiss();
            }
        } else if (code == -6000002) {
            // 邀请已失效
            ToastUtils.show(activity, activity.getString(R.string.rm_up_seat_fail_please_try_again));
            if (RoomDialogController.getAgreeDialog(action.parent.center) != null) {
                RoomDialogController.getAgreeDialog(action.parent.center).dismiss();
            }
        } else {
            ToastUtils.show(activity, activity.getString(R.string.rm_up_seat_fail_please_try_again));
        }
    }
}

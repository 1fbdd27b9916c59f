/*
 * Click handler for the agree button of the anchor invite dialog. It holds the controller, invite
 * data, activity and positive listener that ConfirmAcceptAction reads later, and a click opens a
 * confirmation through ConfirmDialogHelper before anything is accepted.
 */
package app.room2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.ixririo.yyds.room.model.InviteExtendedData;

import permission.ConfirmDialogHelper;
import app.util.ViewHelper;

public class InviteAgreeClickListener implements View.OnClickListener {
    public final RoomDialogController center;
    public final InviteExtendedData extend;
    public final Activity activity;
    public final DialogInterface.OnClickListener positiveButtonListener;

    public InviteAgreeClickListener(RoomDialogController center, InviteExtendedData extend, Activity activity, DialogInterface.OnClickListener positiveButtonListener) {
        this.center = center;
        this.extend = extend;
        this.activity = activity;
        this.positiveButtonListener = positiveButtonListener;
    }

    @Override
    public void onClick(final View v) {
        // The clicked view is kept so that the positive listener later receives its id as the
        // which argument.
        ConfirmDialogHelper.confirm(ViewHelper.INSTANCE.findActivity(v), new ConfirmAcceptAction(this, v));
    }
}

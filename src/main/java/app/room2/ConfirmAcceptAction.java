/*
 * Runs the accept step of a seat invite after the user confirms. It reads the invite data and
 * activity from the owning InviteAgreeClickListener, asks the seat invite manager to accept, and
 * passes the result to SeatUpResultCallback.
 */
package app.room2;

import android.app.Activity;
import android.view.View;

import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.InviteExtendedData;

import permission.ConfirmDialogHelper;

public class ConfirmAcceptAction implements ConfirmDialogHelper.ConfirmAction {

    /**
     * The Parent.
     */
    public final InviteAgreeClickListener parent;
    /**
     * The View.
     */
    public final View view;

    public ConfirmAcceptAction(InviteAgreeClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onConfirm() {
        InviteExtendedData extend = parent.extend;
        Activity activity = parent.activity;
        // The positive listener fires right after the accept request is sent and does not wait for
        // its result. It gets the agree dialog that the controller holds at this moment.
        RoomManager.getInstance().withSeatInviteManager(seatInviteManager -> acceptSeat(extend, activity, seatInviteManager));
        if (parent.positiveButtonListener != null) {
            parent.positiveButtonListener.onClick(RoomDialogController.getAgreeDialog(parent.center),view.getId());
        }
    }

    private void acceptSeat(InviteExtendedData data, final Activity activity, final SeatInviteManager seatInviteManager) {
        seatInviteManager.acceptInvite(data.seatIndex, data.callID, new SeatUpResultCallback(this, activity));
    }
}

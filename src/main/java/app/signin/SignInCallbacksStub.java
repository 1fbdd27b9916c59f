/*
 * Receives Binder transactions for the ISignInCallbacks descriptor and turns them into
 * SignInCallbacks calls. onCustomTransact switches on the transaction code, reads that code's
 * parcelables in a fixed order, and then calls ParcelHelper.enforceNoDataAvail on the data. Only
 * code 8 reaches onResult; codes 3, 4, 6, 7 and 9 read their payload and reply without any
 * callback.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import app.ipc.RemoteStub;
import ipc.ParcelHelper;

public abstract class SignInCallbacksStub extends RemoteStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
        // The read order in each case must follow the sender's write order, because parcelables
        // are read back one after another from the same position.
        switch (code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) ParcelHelper.readParcelable(data, ConnectionResult.CREATOR);
                zaa response = (zaa) ParcelHelper.readParcelable(data, zaa.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 4:
                Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 6:
                Status status2 = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 7:
                Status status3 = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            case 8:
                zak result = (zak) ParcelHelper.readParcelable(data, zak.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                // The result is handed on only after the data check has passed.
                onResult(result);
                break;
            case 9:
                zag signInList = (zag) ParcelHelper.readParcelable(data, zag.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                break;
            default:
                // Unrecognized codes return false and write nothing to reply.
                return false;
        }
        // Each recognized code, including those that run no callback, gets an empty no-exception
        // reply and returns true.
        reply.writeNoException();
        return true;
    }
}

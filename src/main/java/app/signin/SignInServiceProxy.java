/*
 * Client side of ISignInService. signIn writes the request parcelable and the callbacks binder
 * into a request parcel and sends transaction code 12. The reply parcel is recycled at once, since
 * no value is read from it here.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zai;

import app.ipc.RemoteProxy;
import ipc.ParcelHelper;

public final class SignInServiceProxy extends RemoteProxy {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(zai request, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel parcel = obtainRequestParcel();
        ParcelHelper.writeParcelable(parcel, request);
        // Written as a strong binder so the remote side can call back into signInCallbacks.
        ParcelHelper.writeStrongInterface(parcel, signInCallbacks);
        transactAndRead(12, parcel).recycle();
    }
}

package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zai;

import ipc.ParcelHelper;
import ipc.RemoteProxyBase;

public final class SignInServiceProxy extends RemoteProxyBase {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    /**
     * Writes request, then callbacks, as transaction 12. The receiving side must read them in this
     * same order. The callbacks go as a binder so results can come back to them.
     */
    public final void signIn(zai request, SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeStrongInterface(parcel, signInCallbacks);
        sendTransaction(12, parcel);
    }
}

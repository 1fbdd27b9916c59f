/*
 * Server-side Binder base registered under a descriptor. For user call codes it checks the
 * incoming interface token before dispatching. For higher codes it lets Binder handle them first.
 * Whatever is not handled goes to onCustomTransact, which subclasses override; the default returns
 * false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }
    
    @Override
    public final IBinder asBinder() { return this; }
    
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return onCustomTransact(code, data, reply, flags);
    }
    
    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }
}

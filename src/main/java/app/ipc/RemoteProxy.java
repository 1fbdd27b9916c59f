/*
 * Client-side Binder base that wraps a remote IBinder and its interface descriptor. Callers get a
 * request parcel already stamped with the descriptor and write their arguments into it.
 * transactAndRead then sends it, recycles it whatever happens, and rethrows any exception the
 * remote side wrote. On success it returns the reply, which the caller must read and recycle; on
 * failure it recycles the reply itself.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    
    public final IBinder remote;
    public final String descriptor;
    
    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
    
    @Override public final IBinder asBinder() { return remote; }
    public final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
    
    // 读取异常并返回回复Parcel
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}

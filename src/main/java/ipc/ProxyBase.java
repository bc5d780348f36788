package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of a binder proxy: each call's parcel starts with the interface's descriptor, and its
 * reply is checked for a remote exception before it is read.
 */
public class ProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ProxyBase(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The descriptor goes first because the remote side checks it before reading any
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply, which the caller recycles; the request is recycled here. */
    public Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply, before the caller
            // reads it.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The reply never reaches the caller on this path, so it is recycled here.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not use data after this call.
            data.recycle();
        }
    }
}

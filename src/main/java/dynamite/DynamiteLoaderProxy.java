/*
 * Client-side binder proxy, built on ProxyBase, for the interface named
 * com.google.android.gms.dynamite.IDynamiteLoader. Each method writes its arguments in a fixed
 * order into a parcel from obtainParcel and sends it with its own transaction code: 2, 8, 4 or 7.
 * It then reads one strong binder from the reply and wraps it as an IObjectWrapper. Parcels carry
 * no field names, so the argument order and codes must match the receiving side exactly.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper.Stub;
import ipc.ProxyBase;
import parcel.ParcelWriter;

public final class DynamiteLoaderProxy extends ProxyBase {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final IObjectWrapper loadModule(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // The binder is read out before the reply parcel is recycled, because a recycled parcel
        // can no longer be read.
        Parcel transact = transact(2, obtainParcel);
        IObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleWithSelector(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // The second wrapper goes after the same three fields that loadModule writes.
        ParcelWriter.write(obtainParcel, objectWrapper2);
        Parcel transact = transact(8, obtainParcel);
        IObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleLocal(IObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        Parcel transact = transact(4, obtainParcel);
        IObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleRemote(IObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        // The boolean is sent as an int, 1 for true and 0 for false, followed by the long.
        obtainParcel.writeInt(z ? 1 : 0);
        obtainParcel.writeLong(j);
        Parcel transact = transact(7, obtainParcel);
        IObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}

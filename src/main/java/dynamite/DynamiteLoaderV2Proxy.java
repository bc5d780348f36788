/*
 * Binder proxy on ProxyBase for com.google.android.gms.dynamite.IDynamiteLoaderV2. Both methods
 * send the same four arguments in this order: a wrapper, a string, an int and a second wrapper.
 * They differ only in transaction code, 2 or 3, and each returns the reply's binder wrapped as an
 * IObjectWrapper.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper.Stub;
import ipc.ProxyBase;
import parcel.ParcelWriter;

public final class DynamiteLoaderV2Proxy extends ProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelWriter.write(obtainParcel, objectWrapper2);
        // The reply holds one strong binder. It is wrapped as an IObjectWrapper before the reply
        // parcel is recycled.
        Parcel transact = transact(2, obtainParcel);
        IObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleV2WithSelector(IObjectWrapper objectWrapper, String str, int i, IObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelWriter.write(obtainParcel, objectWrapper2);
        // Code 3 here versus 2 in loadModuleV2 is the only difference, so swapping the codes would
        // swap which remote method runs.
        Parcel transact = transact(3, obtainParcel);
        IObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}

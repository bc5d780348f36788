package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapper.Stub;
import ipc.ProxyBase;
import parcel.ParcelWriter;

/**
 * Binder proxy for IDynamiteLoaderV2. Both methods send the same argument layout and differ only
 * in transaction code, 2 or 3.
 */
public final class DynamiteLoaderV2Proxy extends ProxyBase {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final ObjectWrapper loadModuleV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelWriter.write(obtainParcel, objectWrapper2);
        // The reply holds one strong binder. It is wrapped as an ObjectWrapper before the reply
        // parcel is recycled.
        Parcel transact = transact(2, obtainParcel);
        ObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final ObjectWrapper loadModuleV2WithSelector(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        ParcelWriter.write(obtainParcel, objectWrapper2);
        Parcel transact = transact(3, obtainParcel);
        ObjectWrapper asInterface = Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}

package parcel;

import android.os.IInterface;
import android.os.Parcel;

/** Writes values into a binder parcel. */
public final class ParcelWriter {
    /** Writes the interface's binder, or null for no interface. */
    public static void write(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which the reader gets back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

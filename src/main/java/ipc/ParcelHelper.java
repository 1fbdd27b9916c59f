package ipc;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Reads and writes the values of binder transactions: a parcelable goes as a presence flag (0 or 1)
 * followed by its body.
 */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    @Nullable
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Throws when the sender wrote more than was read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static void writeParcelable(Parcel parcel, @Nullable Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, @Nullable IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

/*
 * Rebuilds an object from a Parcel in the SafeParcel layout. It reads the object header to find
 * where the object ends, then walks tagged fields up to that position, keeping a string (field 1),
 * a binder (field 2) and two booleans (fields 3 and 4). Any field missing from the parcel keeps
 * its default of null or false.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.CommonParcels;
import com.google.android.gms.common.zzs;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String string = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                string = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 4) {
                // Unknown field ids are skipped using the length in their header, so a parcel with
                // extra fields still parses.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return CommonParcels.newZzs(string, iBinder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}

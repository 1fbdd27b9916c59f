/*
 * Rebuilds a sign-in request from a SafeParcelable-format Parcel and builds it with
 * SignInParcels.newSignInRequest. The loop reads field headers up to the end offset from
 * validateObjectHeader, and ensureAtEnd checks that the position stopped there.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.signin.internal.zai;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field 1 leaves versionCode at 0, and a missing field 2 leaves request null;
        // both are passed on as they are.
        int versionCode = 0;
        zat request = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 is the int version code and field 2 a nested zat read through its own
            // CREATOR; a repeated id overwrites the earlier value.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Any other id is skipped and is not stored.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    request = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return SignInParcels.newSignInRequest(versionCode, request);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized as zai because newSignInRequest builds that type.
        return new zai[size];
    }
}

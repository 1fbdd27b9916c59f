/*
 * Rebuilds a zak from a SafeParcelable-format Parcel and builds it with
 * SignInParcels.newSignInResult. The loop reads field headers until the end offset given by
 * validateObjectHeader. ensureAtEnd then confirms that the read position is exactly at that offset
 * before the object is built.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When a field is absent, versionCode stays 0 and the two parcelables stay null, and the
        // object is still built from these defaults.
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        zav response = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Field 1 is the int version code, field 2 a ConnectionResult and field 3 a zav; each
            // nested object is read through its own CREATOR.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Ids other than 1, 2 and 3 are skipped and are not stored.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        response = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // For example, a parcel carrying only field 2 yields version 0, the ConnectionResult read,
        // and a null zav.
        return SignInParcels.newSignInResult(versionCode, connectionResult, response);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zak[size];
    }
}

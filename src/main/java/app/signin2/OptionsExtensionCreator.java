/*
 * Rebuilds a sign-in options extension from a parcel in SafeParcelable format: it reads the object
 * header to learn where the object ends, walks the tagged fields up to that point, then passes the
 * collected version code, extension type and bundle to SignInOptionsParcels. Fields missing from
 * the parcel stay 0, 0 and null.
 */
package app.signin2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInOptionsParcels;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        // Returns the parcel position just past this object's data; the loop must stop there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        int extensionType = 0;
        // Reads fields until the position reaches end. Ids 1, 2 and 3 fill versionCode,
        // extensionType and bundle, and any other id is skipped. If an id repeats,
        // the later value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                } else {
                    extensionType = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless the position is exactly at end, which catches a field that read past the
        // object's length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return SignInOptionsParcels.newOptionsExtension(versionCode, extensionType, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array, so callers can use it as an array of the extension type.
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}

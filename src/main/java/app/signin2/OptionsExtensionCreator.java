package app.signin2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OptionsExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = SafeParcelReader.H(parcel);
        Bundle bundle = null;
        int extensionType = 0;
        // Reads fields until the position reaches end. Ids 1, 2 and 3 fill versionCode,
        // extensionType and bundle, and any other id goes to SafeParcelReader.G. If an id repeats,
        // the later value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.z(parcel);
            int fieldId = SafeParcelReader.u(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.G(parcel, header);
                    } else {
                        bundle = SafeParcelReader.f(parcel, header);
                    }
                } else {
                    extensionType = SafeParcelReader.B(parcel, header);
                }
            } else {
                versionCode = SafeParcelReader.B(parcel, header);
            }
        }
        SafeParcelReader.t(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}

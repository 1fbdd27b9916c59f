package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

/**
 * Stand-in: play-services-base keeps GoogleSignInOptionsExtensionParcelable's field constructor
 * package-private for its own creator. This opens it to the project's
 * app.signin2.OptionsExtensionCreator, which rebuilds one from a parcel.
 */
public final class SignInOptionsParcels {

    private SignInOptionsParcels() {
    }

    public static GoogleSignInOptionsExtensionParcelable newOptionsExtension(int versionCode, int extensionType, Bundle bundle) {
        return new GoogleSignInOptionsExtensionParcelable(versionCode, extensionType, bundle);
    }
}

package com.google.android.gms.signin.internal;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;

/**
 * Stand-in: play-services-base keeps the constructors of its sign-in parcelables (zaa, zai, zak)
 * package-private for its own creators. This opens them to the project's creators in app.signin,
 * which rebuild the same objects from a parcel.
 */
public final class SignInParcels {

    private SignInParcels() {
    }

    public static zaa newSignInResponse(int versionCode, int resultCode, Intent intent) {
        return new zaa(versionCode, resultCode, intent);
    }

    public static zai newSignInRequest(int versionCode, zat request) {
        return new zai(versionCode, request);
    }

    public static zak newSignInResult(int versionCode, ConnectionResult connectionResult, zav response) {
        return new zak(versionCode, connectionResult, response);
    }
}

package com.google.android.gms.common;

import android.os.IBinder;

/**
 * Stand-in: play-services-basement keeps zzs's constructor package-private for its own creator.
 * This opens it to the project's app.parcel.ParcelCreator, which rebuilds a zzs from a parcel.
 */
public final class CommonParcels {

    private CommonParcels() {
    }

    public static zzs newZzs(String string, IBinder binder, boolean firstFlag, boolean secondFlag) {
        return new zzs(string, binder, firstFlag, secondFlag);
    }
}

// Stand-in for Alipay's face-verification SDK (ZIMFacade): a sign-in/verification service is not
// rebuilt here, so install only lets the app's start run.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacade {
    public static void install(Context context) {
    }
}

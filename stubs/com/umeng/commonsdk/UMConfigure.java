// Stand-in for Umeng's analytics SDK (UMConfigure): an analytics service is not rebuilt here, so
// init only lets the app's start run.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}

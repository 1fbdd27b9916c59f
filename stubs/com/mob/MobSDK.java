// Stand-in for MobTech's MobSDK: the service is not rebuilt here, so these calls only let the
// app's start run.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}

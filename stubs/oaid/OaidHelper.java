// Stand-in for the OAID (advertising id) SDK helper: this host has no advertising id, so getOaid
// gives an empty one.
package oaid;

import android.app.Application;
import android.content.Context;

public class OaidHelper {
    public static void init(Application application) {
    }

    public static String getOaid(Context context) {
        return "";
    }
}

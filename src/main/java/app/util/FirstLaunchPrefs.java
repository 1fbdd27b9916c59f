/*
 * Keeps the first-launch flag under the key first_launcher through PrefsUtils. It reads true until
 * setFirstLaunch(false) has been stored.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public final class FirstLaunchPrefs {

    @NotNull
    public static final FirstLaunchPrefs INSTANCE = new FirstLaunchPrefs();

    public final boolean isFirstLaunch() {
        return PrefsUtils.INSTANCE.getAppBoolean("first_launcher", true);
    }

    public final void setFirstLaunch(boolean isFirst) {
        PrefsUtils.INSTANCE.putAppBoolean("first_launcher", isFirst);
    }

}

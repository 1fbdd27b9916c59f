package util

import app.util.FirstLaunchPrefs

/**
 * On until the user has consented on the first launch: the app's start then leaves out the
 * third-party SDKs, which run once consent is given (ApplicationHelper.initWithActivity).
 */
object SafeMode {
    val isEnabled: Boolean
        get() = FirstLaunchPrefs.INSTANCE.isFirstLaunch
}

package com.ixririo.yyds

import android.content.Intent
import android.os.Bundle
import app.util.FirstLaunchPrefs
import com.ixririo.yyds.core.BaseActivity
import dialogs.PrivacyDialog
import dialogs.UserAgreementDialog

/**
 * The launcher. On the first launch it asks for consent, the privacy dialog then the user agreement:
 * consent is recorded, the SDKs start and the guide opens; a refusal leaves the app. Later launches
 * go straight to the home screen.
 */
class LauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!FirstLaunchPrefs.INSTANCE.isFirstLaunch) {
            open(MainActivity::class.java)
            return
        }
        val privacy = PrivacyDialog(this)
        privacy.onConfirm = { showAgreement() }
        privacy.onCancel = { finish() }
        privacy.show()
    }

    private fun showAgreement() {
        val agreement = UserAgreementDialog(this)
        agreement.onConfirm = {
            FirstLaunchPrefs.INSTANCE.setFirstLaunch(false)
            ApplicationHelper.instance.initWithActivity(this)
            open(GuideActivity::class.java)
        }
        agreement.onCancel = { finish() }
        agreement.show()
    }

    private fun open(page: Class<*>) {
        startActivity(Intent(this, page))
        finish()
    }
}

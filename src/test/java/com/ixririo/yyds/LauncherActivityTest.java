/*
 * Checks LauncherActivity's consent flow on first launch: a privacy dialog, then a user agreement
 * dialog, and only confirming both starts the SDKs, clears the first-launch flag and moves on to
 * the guide. Cancelling the agreement finishes the launcher with nothing started, a later launch
 * skips the dialogs and goes to the home screen, and the link in the privacy text opens the
 * browser on the policy page. Robolectric gives each test fresh preferences, so the flag starts
 * true unless a test clears it.
 */
package com.ixririo.yyds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixririo.yyds.core.R;
import com.ixririo.yyds.core.ui.activiy.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.util.FirstLaunchPrefs;
import dialogs.PrivacyDialog;
import dialogs.UserAgreementDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static boolean sdksStarted() {
        // ApplicationHelper.initSdks logs the UMENG_CHANNEL it hands to Umeng.
        return ShadowLog.getLogsForTag("----->").stream().anyMatch(log -> log.msg.endsWith("data=official"));
    }

    @Test
    public void firstLaunchShowsPrivacyThenAgreementAndConsentStartsTheSdks() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());

        // Confirming privacy is not consent by itself; it only brings up the agreement dialog.
        privacy.findViewById(R.id.btn_confirm).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserAgreementDialog && agreement.isShowing());
        assertEquals("https://app.voicechat.example/h5/protocol/app/overview",
                shadowOf((WebView) agreement.findViewById(R.id.wb_content)).getLastLoadedUrl());
        // The SDKs stay off until the second dialog is confirmed as well.
        assertFalse(sdksStarted());

        agreement.findViewById(R.id.btn_confirm).performClick();
        // The second confirm starts the SDKs, records that the first launch is over and opens the
        // guide, not the home screen.
        assertTrue(sdksStarted());
        assertFalse(FirstLaunchPrefs.INSTANCE.isFirstLaunch());
        assertEquals(GuideActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void cancellingLeavesTheAppWithoutConsent() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Confirms privacy, then cancels the agreement dialog that follows it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // With no consent given, the first-launch flag stays true.
        assertTrue(FirstLaunchPrefs.INSTANCE.isFirstLaunch());
        assertFalse(sdksStarted());
    }

    @Test
    public void aLaterLaunchGoesStraightToTheHome() {
        // Clearing the flag before building the launcher makes this launch act as one after
        // consent.
        FirstLaunchPrefs.INSTANCE.setFirstLaunch(false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePolicyLinkOpensTheBrowserOnItsUrl() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The privacy text holds its links as ClickableSpans; clicking the first one does what a
        // tap on the policy link does.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);

        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The browser is built from the recorded intent, so the URL it loads is the one the link
        // passed on.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        assertEquals("https://app.voicechat.example/h5/protocol/app/privacy",
                shadowOf((WebView) browser.findViewById(R.id.wb_webview)).getLastLoadedUrl());
    }
}

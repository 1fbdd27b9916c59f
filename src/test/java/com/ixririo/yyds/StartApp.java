package com.ixririo.yyds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvalor.oknet.OkNet;
import com.ixririo.yyds.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The start command (README): runs the app under Robolectric from its launcher, with the stand-ins
 * and the backend stand-in server, consents on the first launch, walks the guide to the home
 * screen, and prints what each screen shows. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void show(String screen, Object what) {
        System.out.println("[start] " + screen + ": " + what);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        server.start(0);
        System.setProperty("yyds.baseUrl", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            String launcherName = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
            show("launcher", launcherName);
            Activity launcher = Robolectric.buildActivity(Class.forName(launcherName).asSubclass(Activity.class), main).setup().get();

            Dialog privacy = ShadowDialog.getLatestDialog();
            show("privacy", ((TextView) privacy.findViewById(R.id.tv_privacy)).getText());
            privacy.findViewById(R.id.btn_confirm).performClick();
            Dialog agreement = ShadowDialog.getLatestDialog();
            show("agreement", shadowOf((WebView) agreement.findViewById(R.id.wb_content)).getLastLoadedUrl());
            agreement.findViewById(R.id.btn_confirm).performClick();
            show("consent given, OkNet on the backend", OkNet.Companion.getInstance().getBaseUrl());

            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
            RecyclerView pages = (RecyclerView) guide.viewBinding.viewPager.getChildAt(0);
            int count = guide.adapter.getItemCount();
            for (int page = 0; page < count; page++) {
                guide.viewBinding.viewPager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                show("guide page " + (page + 1) + "/" + count, guide.getResources().getResourceEntryName(guide.adapter.getItem(page)));
            }
            pages.findViewHolderForAdapterPosition(count - 1).itemView.performClick();

            MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
            show("home", ((TextView) home.getFlutterFragment().getView()).getText());
        } finally {
            server.stop();
        }
    }
}

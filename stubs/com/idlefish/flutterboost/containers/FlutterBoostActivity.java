// Stand-in for FlutterBoost's FlutterBoostActivity: a screen for one Flutter page on the cached
// engine. No Dart page is rendered on this host, so the screen names the page it stands for; the
// intent carries the page's url, unique id and params.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends a plain Activity, unlike FlutterBoost's own class, which extends FlutterActivity, so no
 * Flutter engine is attached. The builder writes the background mode and the engine-destroy flag
 * into the intent, but nothing here reads them back.
 */
public class FlutterBoostActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_UNIQUE_ID = "unique_id";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // A missing url extra shows as the word null, because string concatenation turns a null
        // extra into that text.
        view.setText("Flutter page " + getIntent().getStringExtra(EXTRA_URL));
        setContentView(view);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private BackgroundMode backgroundMode = BackgroundMode.opaque;
        private boolean destroyEngineWithActivity;
        private String url;
        private String uniqueId;
        private HashMap<String, Object> params;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, ?> params) {
            this.params = new HashMap<>(params);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId)
                    .putExtra(EXTRA_URL_PARAM, params)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name())
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity);
        }
    }
}

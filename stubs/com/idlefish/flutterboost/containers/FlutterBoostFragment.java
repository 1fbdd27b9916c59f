// Stand-in for FlutterBoost's FlutterBoostFragment: a FlutterFragment for one Flutter page (url and
// params) on the cached engine.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike FlutterBoost's builder, build here puts no cached engine id into the arguments. It puts
 * only the url and, when params were given, a copy of them.
 */
public class FlutterBoostFragment extends FlutterFragment {
    public static final String ARG_PARAMS = "params";

    public static class CachedEngineFragmentBuilder {
        private String url;
        private Map<String, ?> params;

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, ?> params) {
            this.params = params;
            return this;
        }

        public FlutterBoostFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            if (params != null) args.putSerializable(ARG_PARAMS, new HashMap<>(params));
            FlutterBoostFragment fragment = new FlutterBoostFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}

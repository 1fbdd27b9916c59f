// Stand-in for FlutterBoost's FlutterBoostFragment: a FlutterFragment for one Flutter page (url and
// params) on the cached engine. Its builder also goes by the names its callers use: a_2() makes
// one, c() is url, d() urlParams and a() build.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlutterBoostFragment extends FlutterFragment {
    public static final String ARG_PARAMS = "params";

    public static CachedEngineFragmentBuilder a_2() {
        return new CachedEngineFragmentBuilder();
    }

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

        public CachedEngineFragmentBuilder c(String url) {
            return url(url);
        }

        public CachedEngineFragmentBuilder d(Map<String, ?> params) {
            return urlParams(params);
        }

        public FlutterBoostFragment a() {
            return build();
        }
    }
}

/*
 * Plays room and seat animations for a chat room activity. Room and seat effects decode an .svga
 * URL with the shared SVGA parser and play it once in the given view. Seat gifts whose URL is not
 * .svga instead fly one image per listed seat from mid-screen to that seat. SvgaLoader plays from
 * a URL or asset name through a small cache. SvgaManager is a process-wide singleton holding the
 * main handler, cache, parser and a pending flag. After cancelPending sets that flag, playback and
 * finish cleanup are skipped until the next postOnMain clears it.
 */
package app.svga;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.activities.EventBase;
import app.player.SvgaPlayCallback;
import app.util.LogUtils;
import app.util.ScreenUtils;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixririo.yyds.core.utils.ImageLoader;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;
import com.ixririo.yyds.room.ui.widget.RoomAnimView;
import com.ixririo.yyds.room.ui.widget.RoomMicSetView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoomSvgaPlayer {

    /**
     * Held weakly so the player does not keep the activity alive. Each entry point reads it and
     * returns once it has been cleared.
     */
    public WeakReference<ChatRoomActivity> activityRef;

    public RoomSvgaPlayer(ChatRoomActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    // 播放房间动画
    public void playRoomSvga(final RoomAnimView svgaImageView, String svgaUrl, final EventBase eventBase) {
        if (svgaImageView == null || TextUtils.isEmpty(svgaUrl)) return;
        ChatRoomActivity activity = activityRef.get();
        if (activity == null) return;
        // Only .svga URLs are played; any other URL returns without a callback or event.
        if (!svgaUrl.endsWith(".svga")) {
            return;
        }
        playSvgaFile(svgaImageView, activity, svgaUrl, new PlayCallback() {
            @Override
            public void onHelpRes() {

            }

            @Override
            public void onStart() {
                if (eventBase != null) {
                    // The event is posted only after decoding succeeds and playback has started.
                    eventBase.post(0);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 播放座位动画
    public void playMicSvga(RoomAnimView svgaImageView,
                            RoomMicSetView roomMicSetView,
                            String index,
                            final String giftUrl,
                            String svgaUrl,
                            boolean isFirstBlood,
                            final EventBase eventBase) {
        if (svgaImageView == null || TextUtils.isEmpty(index))
            return;
        ChatRoomActivity activity = activityRef.get();
        if (activity == null) return;
        // Here the event is posted before the URL is checked, so it fires even when nothing ends
        // up playing.
        if (eventBase != null) {
            eventBase.post(0);
        }
        if (TextUtils.isEmpty(svgaUrl)) return;
        boolean isGiftShow = index.contains(",");
        // There are three cases. An .svga URL without first blood plays in the view. An .svga URL
        // with first blood plays nothing. Any other URL flies giftUrl images to the seats.
        if (svgaUrl.endsWith(".svga") && !isFirstBlood) {
            playSvgaFile(svgaImageView, activity, svgaUrl, new PlayCallback() {
                @Override
                public void onHelpRes() {

                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {

                }
            });
        } else if (!svgaUrl.endsWith(".svga")) {
            playMicImages(roomMicSetView, index, giftUrl, eventBase);
        }
    }

    public void playMicImages(RoomMicSetView roomMicSetView,
                              String index,
                              String icon,
                              EventBase eventBase

    ) {
        if (TextUtils.isEmpty(index)) return;
        if (roomMicSetView == null) return;
        Activity activity = activityRef.get();
        if (activity == null) return;
        Context context = roomMicSetView.getContext();
        // index is a comma-separated list of seat keys; for example, "1,3" produces up to two
        // flying images.
        String[] split = index.split(",");
        // A single set holds every seat's animators, so all images fly at once with the same
        // duration and interpolator.
        AnimatorSet animatorSet = new AnimatorSet();
        int imgW = ScreenUtils.dpToPx(activity, 200f);
        int imgH = ScreenUtils.dpToPx(activity, 200f);
        int startX;
        // Images start horizontally centred with their top 140dp above the seat view's bottom. For
        // example, a 1080px screen with 200dp = 600px gives startX = 540 - 300 = 240.
        int startY = roomMicSetView.getBottom() - ScreenUtils.dpToPx(activity, 140f);
        // 获取屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(context);
        startX = screenWidth / 2 - imgW / 2;
        // Images are added to the activity's content frame so they overlay the whole room, and
        // each is removed again when its flight ends.
        ViewGroup viewGroup = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        for (String s : split) {
            float[] loc = roomMicSetView.getSeatLocation(s);
            // 座位位置无效则跳过
            if (loc == null || (loc[0] == 0 && loc[1] == 0)) {
                continue;
            }
            LogUtils.INSTANCE.debug("loc[0]=" + loc[0] + ", loc[1]=" + loc[1]);
            ImageView anim = new ImageView(context);
            anim.setScaleType(ImageView.ScaleType.FIT_XY);
            anim.setAdjustViewBounds(true);
            // The image stays gone until its animation starts, so it is not drawn at its default
            // layout spot before x and y are applied.
            anim.setVisibility(View.GONE);
            viewGroup.addView(anim, new FrameLayout.LayoutParams(imgW, imgH));
            ImageLoader
                    .createBuilder()
                    .setUrl(icon)
                    .setTargetView(anim)
                    .load();
            // Three values are spread evenly over the run. Alpha holds at 1 for the first half and
            // then fades to 0.1. Scale grows from 0.2 to 1.25 at the midpoint and then shrinks
            // back.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(anim, "alpha", 1f, 1f, 0.1f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(anim, "scaleX", 0.2f, 1.25f, 0.2f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(anim, "scaleY", 0.2f, 1.25f, 0.2f);

            // The image is centred on the seat point; for example, seat x 500 with a 600px image
            // gives x 200.
            float finalLocX = loc[0] - imgW / 2f;
            float finalLocY = loc[1] - imgH / 2f;
            LogUtils.INSTANCE.debug("finalLocX" + finalLocX + ", finalLocY=" + finalLocY);
            // The repeated start value holds the image still for the first half, then moves it to
            // the seat during the second half.
            ObjectAnimator translationX = ObjectAnimator.ofFloat(anim, "x", startX, startX, finalLocX);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(anim, "y", startY, startY, finalLocY);
            // Only the y animator carries the listener, so showing and removing the image both
            // follow it. Cancel goes through the end path, so the view is removed either way.
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    anim.post(new Runnable() {
                        @Override
                        public void run() {
                            anim.setVisibility(View.VISIBLE);
                        }
                    });

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    anim.setVisibility(View.GONE);
                    viewGroup.removeView(anim);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationEnd(animation);
                }
            });
            animatorSet.playTogether(alpha, translationX, translationY, scaleX, scaleY);
        }
        // Setting the duration on the set applies 3000 ms to every child animator. If no seat was
        // valid the set is empty and nothing shows.
        animatorSet.setDuration(3000L);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();

    }

    /**
     * Decodes the URL with the library's shared parser. On success it installs a finish handler
     * and then plays the item once. Callbacks map as follows: onStart after playback begins,
     * onFinish after the view is cleared and hidden, onHelpRes on a decode error. Exceptions
     * thrown while setting up, such as a malformed URL, are only logged.
     */
    public final void playSvgaFile(final RoomAnimView svgaImageView, Activity activity, String svgaUrl, PlayCallback callback) {
        try {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.init(activity);
            parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    svgaImageView.setCallback(new SvgaPlayCallback() {
                        @Override
                        public void onFinished() {
                            // While the manager is pending, a finished animation is left as it is:
                            // not cleared, not hidden, and onFinish is not called.
                            if (SvgaManager.getInstance().isPending()) {
                                return;
                            }
                            svgaImageView.clear();
                            svgaImageView.setVisibility(View.GONE);
                            if (callback != null) {
                                callback.onFinish();
                            }
                        }

                        @Override
                        public void onStep(int frame, double percentage) {

                        }

                        @Override
                        public void onPause() {

                        }
                    });
                    // A pending manager stops a freshly decoded item from starting, and onStart is
                    // not called.
                    if (SvgaManager.getInstance().isPending()) {
                        return;
                    }
                    // Any running animation is stopped and cleared first, so the new item replaces
                    // it rather than drawing over it.
                    if (svgaImageView.isAnimating()) {
                        svgaImageView.stopAnimation(true);
                        svgaImageView.clear();
                    }
                    svgaImageView.setVisibility(View.VISIBLE);
                    svgaImageView.setVideoItem(videoItem);
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onHelpRes();
                    }
                }
            }, null);
        } catch (Exception e) {
            LogUtils.INSTANCE.logThrowable(e);
        }
    }
    /**
     * onStart follows playback start, onFinish follows one-shot completion in playSvgaFile, and
     * onHelpRes is the error path for bad input or failed decoding.
     */
    public interface PlayCallback {
        void onStart();
        void onFinish();
        void onHelpRes();
    }

    /**
     * Builder-style loader. The context and asset name are set by setters, and the listener is
     * assigned on its field directly. startLoading fills in the URL and target view, then calls
     * load.
     */
    public static class SvgaLoader {
        public Context context;
        public SVGAImageView imageView;
        public String url;
        public String assetName;
        public PlayCallback listener;

        public SvgaLoader setContext(Context context) {
            this.context = context;
            return this;
        }

        public SvgaLoader setAssetName(String assetName) {
            this.assetName = assetName;
            return this;
        }

        public void startLoading(String url, SVGAImageView imageView) {
            this.url = url;
            this.imageView = imageView;
            load();
        }

        public final void load() {
            // When the manager is not yet initialized, context must be non-null here, because init
            // dereferences it.
            if (!SvgaManager.getInstance().isInitialized()) {
                SvgaManager.getInstance().init(context);
            }
            // The rest runs on the main thread. Posting clears the pending flag, and a later
            // cancelPending drops this runnable if it has not run yet.
            SvgaManager.getInstance().postOnMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(assetName)) {
                            notifyError();
                            return;
                        }
                        if (imageView == null || context == null) {
                            notifyError();
                            return;
                        }
                        imageView.setCallback(new SvgaPlayCallback() {
                            @Override
                            public void onFinished() {
                                if (listener != null) {
                                    listener.onFinish();
                                }
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }

                            @Override
                            public void onPause() {

                            }
                        });
                        SVGAVideoEntity videoEntity;
                        // The URL is the cache key when set, otherwise the asset name. This is the
                        // same rule parseSource uses when storing, so lookups match what was
                        // cached.
                        if (!TextUtils.isEmpty(url)) {
                            videoEntity = SvgaManager.getInstance().getCachedEntity(url);
                        } else {
                            videoEntity = SvgaManager.getInstance().getCachedEntity(assetName);
                        }
                        if (videoEntity != null) {
                            playEntity(videoEntity);
                        } else {
                            parseSource();
                        }
                    } catch (Exception e) {
                    }
                }
            });

        }

        /**
         * Chooses the source. An http or https URL is decoded from the network, any other
         * non-empty URL is read as an asset path, and otherwise assetName is read. For example,
         * url "gift/a.svga" goes to decodeFromAssets. On a decode error it falls back to assetName
         * when one is set, otherwise it reports the error.
         */
        public final void parseSource() {
            try {
                SVGAParser.PlayCallback parseCompletion = new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NonNull List<? extends File> files) {

                    }
                };
                SVGAParser.ParseCompletion parseCallback = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        if (TextUtils.isEmpty(url)) {
                            SvgaManager.getInstance().cacheEntity(assetName, videoItem);
                        } else {
                            SvgaManager.getInstance().cacheEntity(url, videoItem);
                        }
                        playEntity(videoItem);
                    }

                    @Override
                    public void onError() {
                        if (TextUtils.isEmpty(assetName)) {
                            notifyError();
                        } else {
                            parseAsset(SvgaManager.getInstance().getParser());
                        }
                    }
                };
                // Exceptions thrown here, such as a malformed URL, are logged and no listener
                // method is called.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    SvgaManager.getInstance().getParser().decodeFromURL(new URL(url), parseCallback, parseCompletion);
                } else if (!TextUtils.isEmpty(url)) {
                    SvgaManager.getInstance().getParser().decodeFromAssets(url, parseCallback, parseCompletion);
                } else if (!TextUtils.isEmpty(assetName)) {
                    SvgaManager.getInstance().getParser().decodeFromAssets(assetName, parseCallback, parseCompletion);
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.logThrowable(e);
            }
        }

        /**
         * Decodes assetName only and caches the result under that name. A failure is reported and
         * nothing further is tried.
         */
        public final void parseAsset(SVGAParser parser) {
            SVGAParser.ParseCompletion parseCallback = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SvgaManager.getInstance().cacheEntity(assetName, videoItem);
                    playEntity(videoItem);
                }

                @Override
                public void onError() {
                    notifyError();
                }
            };
            SVGAParser.PlayCallback parseCompletion = new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> files) {

                }
            };
            parser.decodeFromAssets(assetName, parseCallback, parseCompletion);
        }

        /**
         * Every loader failure is reported through onHelpRes.
         */
        public final void notifyError() {
            if (listener != null) {
                listener.onHelpRes();
            }
        }

        /**
         * Decode callbacks only reach this after load has checked that imageView is non-null. A
         * pending manager skips playback entirely, and onStart is not called.
         */
        public final void playEntity(SVGAVideoEntity videoItem) {
            if (SvgaManager.getInstance().isPending()) {
                return;
            }
            if (imageView.isAnimating()) {
                imageView.stopAnimation(true);
            }
            imageView.setVideoItem(videoItem);
            imageView.startAnimation();
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    /**
     * Process-wide singleton, created when the nested holder class is first loaded. It shares one
     * main-thread handler, cache and parser between SvgaLoader and RoomSvgaPlayer.
     */
    public static class SvgaManager {
        /**
         * True from cancelPending until the next postOnMain; while true, playback starts and
         * finish cleanup are skipped.
         */
        public AtomicBoolean pending = new AtomicBoolean(false);
        public Handler mainHandler;
        public LruCache<String, SVGAVideoEntity> entryCache;
        public SVGAParser parser;
        public volatile boolean initialized;

        public SvgaManager() {
            this.mainHandler = new Handler(Looper.getMainLooper());
            // LruCache counts each entry as 1 by default, so at most four decoded items are kept
            // and a fifth evicts the least recently used.
            this.entryCache = new LruCache<>(4);
            this.parser = SVGAParser.Companion.shareParser();
        }

        public static SvgaManager getInstance() {
            return declare.getInstance();
        }

        public void init(Context context) {
            // Only the first call initializes the parser. The application context is passed so the
            // parser does not hold onto an activity.
            if (initialized) return;
            parser.init(context.getApplicationContext());
            initialized = true;
        }

        public static class declare {
            public static final SvgaManager instance = new SvgaManager();

            public static SvgaManager getInstance() {
                return instance;
            }
        }

        public void postOnMain(Runnable runnable) {
            // Posting new work re-enables playback by resetting the flag to false.
            pending.compareAndSet(true, false);
            mainHandler.post(runnable);
        }

        /**
         * Sets the flag and removes every runnable and message queued on this manager's handler.
         * Work already running or decodes in flight still finish, but their playback steps then
         * see the flag and skip.
         */
        public synchronized void cancelPending() {
            pending.compareAndSet(false, true);
            mainHandler.removeCallbacksAndMessages(null);
        }

        public void cacheEntity(String key, SVGAVideoEntity entity) {
            entryCache.put(key, entity);
        }

        public SVGAVideoEntity getCachedEntity(String key) {
            return entryCache.get(key);
        }

        public SVGAParser getParser() {
            return parser;
        }

        public boolean isInitialized() {
            return initialized;
        }

        public boolean isPending() {
            return pending.get();
        }
    }

}

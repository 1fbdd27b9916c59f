/*
 * Loads images into views through Glide from a lazily created singleton. The display methods load
 * a URL straight into an ImageView, optionally circle-cropped. The builder path collects URL,
 * placeholder, error, fallback, size, scaling and corner options, then load hands it to doLoad.
 * doLoad validates the target's context and chains the options into one Glide request. It reports
 * start, success and failure to an optional listener. For non-ImageView targets it sets the result
 * as the view background, or passes it to the listener when keepRatio is set.
 */
package com.ixririo.yyds.core.utils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import app.util.ActivityGuard;
import app.util.RoundedCornersTransformation;

public class ImageLoader {
    /**
     * Created on first getInstance call; volatile plus the second null check inside the lock
     * ensures concurrent first calls create only one instance.
     */
    public static volatile ImageLoader instance;
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) instance = new ImageLoader();
            }
        }
        return instance;
    }

    // ---------------- 基本框架无关方法 ----------------
    public void init(Application app) {
    }

    // ---------------- 加载方法 ----------------
    public void displayImage(String url, ImageView view) {
        loadImage(url, view, true);
    }
    public void displayImageOnce(String url, ImageView view) {
        loadImage(url, view, false);
    }

    public final void loadImage(String url, ImageView view, boolean memory) {
        // Skips loading when the view sits in a destroyed Activity. Glide.with on such a context
        // is not usable.
        if (view.getContext() instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) view.getContext();
            if (activity.isDestroyed()) return;
        }
        // The two chains differ only by the extra circleCrop() step, which displayImage gets and
        // displayImageOnce does not.
        if (memory) {
            // Overriding with Integer.MIN_VALUE is Glide's original-size marker, so the image is
            // decoded at its source dimensions rather than the view size.
            Glide.with(view.getContext()).load(url).dontAnimate().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(view);
        } else {
            Glide.with(view.getContext()).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(view);
        }
    }

    public enum DownsampleStrategy {
        CENTERINSIDE,
        FITCENTER,
        CENTERCROP,
    }

    public static class ImageLoadBuilder {
        public int height;
        public int width;
        public View targetView;
        public String url;
        /**
         * Used by Glide when url is null; there is no setter, so it stays 0 unless assigned
         * directly.
         */
        public int fallbackId;//Url为空时设置
        public int errorId;//异常时设置
        public int placeholderId;//默认资源
        public int radius,transformType;
        public ImageLoadListener listener;
        /**
         * When true, doLoad applies no centerCrop or fitCenter scaling. For non-ImageView targets
         * it hands the drawable to the listener instead of setting a background.
         */
        public boolean keepRatio = false;//保持原图比例
        public boolean cacheOnly = false;
        public DownsampleStrategy downsampleStrategy = DownsampleStrategy.CENTERCROP;

        /**
         * Sets a square size. Values of 0 or below leave the request at original size unless both
         * equal Integer.MIN_VALUE.
         */
        public ImageLoadBuilder setSize(int wh) {
            this.width = wh;
            this.height = wh;
            return this;
        }

        public ImageLoadBuilder setDownsampleStrategy(DownsampleStrategy downsampleStrategy) {
            this.downsampleStrategy = downsampleStrategy;
            return this;
        }

        public ImageLoadBuilder setRadius(int value) {
            this.radius = value;
            return this;
        }

        public ImageLoadBuilder setTransformType(int type) {
            this.transformType = type;
            return this;
        }

        public ImageLoadBuilder setErrorId(int errorId) {
            this.errorId = errorId;
            return this;
        }

        public ImageLoadBuilder setPlaceholderId(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        public ImageLoadBuilder setTargetView(View target) {
            this.targetView = target;
            return this;
        }

        public ImageLoadBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageLoadBuilder setListener(ImageLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public void load() {
            ImageLoader.startLoad(ImageLoader.getInstance(), this);
        }
    }

    /**
     * <p>描述：加载Drawable时的监听</p>
     */
    public interface ImageLoadListener {
        void onLoadStart(String url);

        void onLoadFailed(String url);

        void onResourceReady(String url);

        void onDrawableReady(String url, Drawable drawable);
    }

    /**
     * Gives empty start and drawable callbacks, so subclasses must implement only onLoadFailed and
     * onResourceReady.
     */
    public abstract static class ImageLoadListenerAdapter implements ImageLoadListener {
        @Override
        public void onLoadStart(String url) {

        }

        @Override
        public void onDrawableReady(String url, Drawable drawable) {
        }
    }

    public static ImageLoadBuilder createBuilder() {
        return new ImageLoadBuilder();
    }

    public static void startLoad(ImageLoader instance, ImageLoadBuilder builder) {
        instance.doLoad(builder);
    }

    public final void doLoad(final ImageLoader.ImageLoadBuilder builder) {
        // These early returns happen before onLoadStart, so a listener hears nothing at all when
        // the target or its context is missing or invalid.
        if (builder == null || builder.targetView == null) return;
        Context context = builder.targetView.getContext();
        if (context == null) return;
        if (!ActivityGuard.INSTANCE.isContextValid(context))
            return;
        if (builder.listener != null) {
            builder.listener.onLoadStart(builder.url);
        }
        // The request starts at original size via Integer.MIN_VALUE; the size check below may
        // replace that.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(builder.url)
                .placeholder(builder.placeholderId)
                .error(builder.errorId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .fallback(builder.fallbackId);
        if (!builder.keepRatio) {
            // Only CENTERCROP gets centerCrop. CENTERINSIDE and FITCENTER both take the fitCenter
            // branch.
            if (builder.downsampleStrategy == DownsampleStrategy.CENTERCROP) {
                request = request.centerCrop().dontAnimate();
            } else
                request = request.fitCenter().dontAnimate();
        }
        // Type 1 circle-crops and type 2 center-crops and then rounds corners by radius. Any other
        // value adds no shape transform after the scaling step.
        if (builder.transformType == 1) {
            request = request.circleCrop();
        } else if (builder.transformType == 2) {
            request = request.transform(new CenterCrop(), new RoundedCornersTransformation(context, builder.radius));
        }
        // Override only for a complete size. For example, width 100 and height 0 fail both tests,
        // so the original-size override from above stays in effect.
        if ((builder.width > 0 && builder.height > 0) || (builder.width == Integer.MIN_VALUE && builder.height == Integer.MIN_VALUE)) {
            request = request.override(builder.width, builder.height);
        }
        boolean isImageView = builder.targetView instanceof ImageView;
        // Both callbacks return false so Glide still delivers the result or error drawable to the
        // target after the listener is told.
        request = request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (builder.listener != null) {
                    builder.listener.onResourceReady(builder.url);
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (builder.listener != null) {
                    builder.listener.onLoadFailed(builder.url);
                }
                return false;
            }
        });

        if (isImageView) {
            // ImageViews use Glide's standard view target. Every other view gets the custom target
            // below, which works through the background.
            request.into((ImageView) builder.targetView);
        } else {
            request.into(new CustomViewTarget<View, Drawable>(builder.targetView) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // On failure, the error drawable, built from errorId, becomes the background.
                    builder.targetView.setBackgroundDrawable(errorDrawable);
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // When Glide clears or reuses the request, the view goes back to the
                    // placeholder drawable.
                    builder.targetView.setBackgroundDrawable(placeholder);
                }

                @Override
                public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Posted to the view's UI queue, so the work runs after the callback returns
                    // and reads the measured size at that later point.
                    builder.targetView.post(new Runnable() {
                        @Override
                        public void run() {
                            // With keepRatio the view is left untouched; the drawable only reaches
                            // the listener, and onDrawableReady fires only on this non-ImageView
                            // path.
                            if (builder.keepRatio) {
                                if (builder.listener != null) {
                                    builder.listener.onDrawableReady(builder.url, resource);
                                }
                            } else {
                                // Bounds span the view's measured box, so a 200×100 view draws the
                                // drawable stretched to 200×100 as its background.
                                resource.setBounds(0, 0, builder.targetView.getMeasuredWidth(), builder.targetView.getMeasuredHeight());
                                builder.targetView.getLayoutParams();
                                builder.targetView.setBackgroundDrawable(resource);
                            }
                        }
                    });

                }
            });
        }
    }

}

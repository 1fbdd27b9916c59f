/*
 * Base for dialogs built from a layout: the constructor calls initialize, which runs onPreInit,
 * inflates getLayoutId into contentView, sets the window's gravity, animation and full-width
 * wrapped-height size, then runs onPostInit. Subclasses supply the layout, gravity and animation,
 * onPostCreate runs after the framework's onCreate, and show does nothing unless ActivityGuard
 * reports the context alive.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.util.ActivityGuard;

public abstract class BaseDialog extends Dialog {

    /**
     * Kept for the liveness check in show.
     */
    public Context context;
    public View contentView;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initialize();
    }

    /**
     * Runs from the constructor, so subclass overrides execute before the subclass constructor
     * body and its field initializers.
     */
    public void initialize() {
        onPreInit();
        contentView = View.inflate(getContext(), getLayoutId(), null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(getGravity());
            window.setWindowAnimations(getAnimationStyle());
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        onPostInit();
    }

    public void onPreInit() {
    }

    public void onPostInit() {
    }

    /**
     * Finds a view by id inside the dialog and throws IllegalArgumentException if none matches;
     * from API 28 the platform's requireViewById does this check.
     */
    public <T extends View> T getView(int id) {
        if (Build.VERSION.SDK_INT >= 28) {
            return requireViewById(id);
        }
        View view = findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Dialog");
        } else {
            return (T) view;
        }
    }


    /**
     * Values of zero or less are special: width becomes MATCH_PARENT, and height becomes
     * MATCH_PARENT only for Integer.MIN_VALUE and WRAP_CONTENT otherwise, so setSize(0, -1) gives
     * full width and wrapped height.
     */
    public void setSize(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            if (width <= 0) {
                width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (height <= 0) {
                if (height == Integer.MIN_VALUE) {
                    height = WindowManager.LayoutParams.MATCH_PARENT;
                } else {
                    height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
            window.setLayout(width, height);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPostCreate();
    }

    public void onPostCreate() {
    }

    public abstract int getLayoutId();

    public abstract int getGravity();

    abstract public int getAnimationStyle();

    @Override
    public void show() {
        //判断activity是否活着
        if (ActivityGuard.INSTANCE.isContextAlive(context)) {
            super.show();
        }
    }
}

/*
 * Gives bottom-anchored sheet dialogs a shared setup. Subclasses supply a layout id, or return 0
 * and build the view in createContentView. onCreate builds the content, sets it on the window,
 * pins the window to the bottom at full width and wrapped height, then calls applyWindowStyle. The
 * default style clears the background of the content's parent. onInit runs earlier, from the
 * constructor, before any content exists.
 */
package com.ixririo.yyds.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixririo.yyds.core.R;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public View contentView;
    public Context context;

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Style_BottomSheet); // 默认底部样式
        this.context = context;
        // Runs from the base constructor, so a subclass's own field initializers have not run yet
        // when its onInit executes. Fields set there can be overwritten by those initializers
        // afterwards.
        initialize();
    }

    /**
     * 子类可重写，配置 Window 属性，如尺寸、动画等
     */
    public void applyWindowStyle() {
        makeParentTransparent();
    }

    /**
     * 设置内容布局，内部调用
     */
    public void setupContentView() {
        // A nonzero id is inflated without a parent. An id of 0 defers to createContentView, whose
        // default returns null.
        if (getLayoutId() != 0) {
            contentView = View.inflate(getContext(), getLayoutId(), null);
        } else {
            contentView = createContentView();
        }
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 底部弹出
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Called after setContentView so contentView already has a parent; makeParentTransparent
        // relies on that parent and returns early otherwise.
        applyWindowStyle(); // 调用子类实现的 window 样式方法
    }

    /**
     * 设置 contentView 的宽高
     */
    public void setContentSize(int width, int height) {
        if (contentView != null) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // Non-positive sizes fall back: setContentSize(0, 300) gives full parent width and 300
            // px height. setContentSize(-1, -1) gives full width and wrapped height.
            params.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is built here rather than in the constructor, so getWindow and the sheet's
        // container are available when the layout and style are applied.
        setupContentView();
    }

    /**
     * 初始化逻辑
     */
    public final void initialize() {
        onInit();
    }

    /**
     * 子类重写这里做一些数据初始化
     */
    public void onInit() {
    }

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 如果 getLayoutId() == 0，则使用此方法代替手动创建视图
     */
    public View createContentView() {
        return null;
    }

    public void makeParentTransparent() {
        // Before onCreate has run, there is no view and nothing to change.
        if (contentView == null) {
            return;
        }
        ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).setBackgroundResource(android.R.color.transparent);
        }
    }

}

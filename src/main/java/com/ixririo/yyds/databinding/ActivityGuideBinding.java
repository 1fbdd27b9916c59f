/*
 * Inflates activity_guide without a parent and finds the pager by ID once, in the constructor.
 * getRoot returns the inflated FrameLayout, which the caller must attach itself.
 */
package com.ixririo.yyds.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixririo.yyds.R;

/**
 * The views of R.layout.activity_guide.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityGuideBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params are not resolved against any container.
        return new ActivityGuideBinding((FrameLayout) inflater.inflate(R.layout.activity_guide, null, false));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

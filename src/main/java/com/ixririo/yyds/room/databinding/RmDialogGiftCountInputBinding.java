/*
 * Wraps the FrameLayout root of rm_dialog_gift_count_input, created by inflate or supplied to
 * bind, and returns it from getRoot.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixririo.yyds.room.R;

public final class RmDialogGiftCountInputBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    /**
     * Reached only through bind, so the stored view has passed the null check and the FrameLayout
     * cast.
     */
    private RmDialogGiftCountInputBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogGiftCountInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogGiftCountInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the FrameLayout root, not the parent, is what bind gets.
        View root = inflater.inflate(R.layout.rm_dialog_gift_count_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogGiftCountInputBinding bind(@NonNull View rootView) {
        // Null fails here with message rootView; any root other than a FrameLayout throws at the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmDialogGiftCountInputBinding((FrameLayout) rootView);
    }
}

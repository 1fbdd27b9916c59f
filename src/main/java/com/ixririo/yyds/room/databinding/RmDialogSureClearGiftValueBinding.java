/*
 * Holds the ConstraintLayout root of rm_dialog_sure_clear_gift_value; inflate builds the tree,
 * adds it to a parent when asked, and passes it to bind for checking and wrapping.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixririo.yyds.room.R;

public final class RmDialogSureClearGiftValueBinding implements ViewBinding {
    /**
     * The only view held; no children are looked up.
     */
    @NonNull
    public ConstraintLayout rootView;

    private RmDialogSureClearGiftValueBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogSureClearGiftValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogSureClearGiftValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the result; a given parent only lends layout params.
        View root = inflater.inflate(R.layout.rm_dialog_sure_clear_gift_value, parent, false);
        // Added here, after inflation, only when the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogSureClearGiftValueBinding bind(@NonNull View rootView) {
        // Null is rejected with NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmDialogSureClearGiftValueBinding((ConstraintLayout) rootView);
    }
}

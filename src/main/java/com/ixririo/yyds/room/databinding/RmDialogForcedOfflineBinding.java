/*
 * Holds the ConstraintLayout root inflated from rm_dialog_forced_offline; the inflate overloads
 * feed into bind, which checks and casts the view before constructing.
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

public final class RmDialogForcedOfflineBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    private RmDialogForcedOfflineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogForcedOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent for layout params and nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogForcedOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, which bind expects.
        View root = inflater.inflate(R.layout.rm_dialog_forced_offline, parent, false);
        // The caller's flag is honoured here instead, after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogForcedOfflineBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException carrying rootView as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmDialogForcedOfflineBinding((ConstraintLayout) rootView);
    }
}

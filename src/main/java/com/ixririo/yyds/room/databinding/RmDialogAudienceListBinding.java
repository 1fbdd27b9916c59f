/*
 * Gives typed access to the LinearLayout root of rm_dialog_audience_list and nothing else; callers
 * inflate or bind, then use getRoot.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixririo.yyds.room.R;

public final class RmDialogAudienceListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    private RmDialogAudienceListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogAudienceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.rm_dialog_audience_list, parent, false);
        // Only then added to the parent, when the caller asked for it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogAudienceListBinding bind(@NonNull View rootView) {
        // Null input fails with NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmDialogAudienceListBinding((LinearLayout) rootView);
    }
}

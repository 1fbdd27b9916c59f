/*
 * Wraps the LinearLayout root of rm_dialog_rule_intro, created by inflate or passed to bind, and
 * returns it from getRoot.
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

public final class RmDialogRuleIntroBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Private, so the stored root has passed bind's check and cast.
     */
    private RmDialogRuleIntroBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogRuleIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogRuleIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.rm_dialog_rule_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogRuleIntroBinding bind(@NonNull View rootView) {
        // A null root fails with NullPointerException carrying rootView; a non-LinearLayout fails
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmDialogRuleIntroBinding((LinearLayout) rootView);
    }
}

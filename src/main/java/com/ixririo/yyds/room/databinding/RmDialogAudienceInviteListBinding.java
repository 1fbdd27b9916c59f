/*
 * Wraps the LinearLayout root of rm_dialog_audience_invite_list; both inflate overloads end in
 * bind, which is also the entry point for a view inflated elsewhere.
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

public final class RmDialogAudienceInviteListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Private: instances come only from bind, which has already checked the view.
     */
    private RmDialogAudienceInviteListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogAudienceInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogAudienceInviteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachment happens below so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.rm_dialog_audience_invite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogAudienceInviteListBinding bind(@NonNull View rootView) {
        // Throws NullPointerException naming rootView for null; types other than LinearLayout fail
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmDialogAudienceInviteListBinding((LinearLayout) rootView);
    }
}

/*
 * Holds the LinearLayout root of rm_dialog_peerchat_msg_list; inflate creates it and may attach it
 * to a parent, and bind validates and wraps an existing root.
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

public final class RmDialogPeerchatMsgListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Private so every instance goes through bind's null check and cast.
     */
    private RmDialogPeerchatMsgListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogPeerchatMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogPeerchatMsgListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout's own root returns; the parent, if any, supplies
        // layout params.
        View root = inflater.inflate(R.layout.rm_dialog_peerchat_msg_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogPeerchatMsgListBinding bind(@NonNull View rootView) {
        // Null is rejected with NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another type than LinearLayout throws ClassCastException.
        return new RmDialogPeerchatMsgListBinding((LinearLayout) rootView);
    }
}

/*
 * Holds the LinearLayout root of rm_item_chat_enter; inflate builds it and adds it to a parent on
 * request, and bind checks and wraps it.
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

public final class RmItemChatEnterBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    private RmItemChatEnterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the field set by the constructor.
        return rootView;
    }

    @NonNull
    public static RmItemChatEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmItemChatEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so the inflater returns the layout root.
        View root = inflater.inflate(R.layout.rm_item_chat_enter, parent, false);
        // Done here only when the caller's flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmItemChatEnterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Null gives NullPointerException naming rootView; a non-LinearLayout fails the cast.
            throw new NullPointerException("rootView");
        }
        return new RmItemChatEnterBinding((LinearLayout) rootView);
    }
}

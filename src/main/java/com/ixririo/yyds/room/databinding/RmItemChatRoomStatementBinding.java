/*
 * Holds the LinearLayout root of rm_item_chat_room_statement; inflate creates the tree and
 * optionally adds it to a parent, and bind checks and wraps a root.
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

public final class RmItemChatRoomStatementBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Reached only from bind.
     */
    private RmItemChatRoomStatementBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmItemChatRoomStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmItemChatRoomStatementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root; the parent, when given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.rm_item_chat_room_statement, parent, false);
        // Attaching happens here, after inflation, only if requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmItemChatRoomStatementBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Null fails with NullPointerException carrying rootView; a non-LinearLayout root
            // fails the cast.
            throw new NullPointerException("rootView");
        }
        return new RmItemChatRoomStatementBinding((LinearLayout) rootView);
    }
}

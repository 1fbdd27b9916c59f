/*
 * Holds the LinearLayout root of rm_item_chat_gift_multi_msg, built by inflate or passed to bind;
 * getRoot returns it.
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

public final class RmItemChatGiftMultiMsgBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Private, so the root held has passed bind's check.
     */
    private RmItemChatGiftMultiMsgBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the public, non-final field.
        return rootView;
    }

    @NonNull
    public static RmItemChatGiftMultiMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: root layout attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmItemChatGiftMultiMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root, not the parent, needs attachToRoot false here.
        View root = inflater.inflate(R.layout.rm_item_chat_gift_multi_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmItemChatGiftMultiMsgBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Null throws NullPointerException naming rootView; non-LinearLayout roots fail the
            // cast.
            throw new NullPointerException("rootView");
        }
        return new RmItemChatGiftMultiMsgBinding((LinearLayout) rootView);
    }
}

/*
 * Exposes the LinearLayout root of rm_item_chat_gift_msg; inflate creates it and optionally
 * attaches it to a parent, then bind validates it.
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

public final class RmItemChatGiftMsgBinding implements ViewBinding {
    /**
     * Only the root is held; children are not looked up.
     */
    @NonNull
    public LinearLayout rootView;

    private RmItemChatGiftMsgBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmItemChatGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmItemChatGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root, which bind then casts.
        View root = inflater.inflate(R.layout.rm_item_chat_gift_msg, parent, false);
        // Attached after inflating, when asked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmItemChatGiftMsgBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // A null root fails with NullPointerException carrying rootView.
            throw new NullPointerException("rootView");
        }
        // Roots other than LinearLayout fail this cast.
        return new RmItemChatGiftMsgBinding((LinearLayout) rootView);
    }
}

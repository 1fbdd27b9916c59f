package com.ixririo.yyds.room.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is public and not final, so its value can change after creation.
 */
public final class RmItemChatExitBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

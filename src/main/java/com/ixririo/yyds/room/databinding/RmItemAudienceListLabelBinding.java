package com.ixririo.yyds.room.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The label row's whole layout is a single TextView, so the root is the text itself.
 */
public final class RmItemAudienceListLabelBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}

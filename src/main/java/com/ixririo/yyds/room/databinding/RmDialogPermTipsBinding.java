package com.ixririo.yyds.room.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the public rootView field, which can be changed from outside.
 */
public final class RmDialogPermTipsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

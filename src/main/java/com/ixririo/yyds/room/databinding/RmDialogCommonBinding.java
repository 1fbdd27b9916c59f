package com.ixririo.yyds.room.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * No constructor sets rootView, so getRoot depends on outside assignment.
 */
public final class RmDialogCommonBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

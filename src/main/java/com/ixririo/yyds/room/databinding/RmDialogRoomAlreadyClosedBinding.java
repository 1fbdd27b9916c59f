/*
 * Exposes only the ConstraintLayout root of rm_dialog_room_already_closed; both inflate overloads
 * route the new tree through bind, which is also usable on an already inflated view.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixririo.yyds.room.R;

public final class RmDialogRoomAlreadyClosedBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Private; bind is the only caller, after its null check.
     */
    private RmDialogRoomAlreadyClosedBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogRoomAlreadyClosedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogRoomAlreadyClosedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root that bind needs; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.rm_dialog_room_already_closed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogRoomAlreadyClosedBinding bind(@NonNull View rootView) {
        // Null gives NullPointerException naming rootView; a root of another type fails the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmDialogRoomAlreadyClosedBinding((ConstraintLayout) rootView);
    }
}

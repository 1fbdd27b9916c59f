/*
 * Binds the rm_dialog_more_func layout to typed fields: its ConstraintLayout root, the rv_func
 * RecyclerView and the tv_lbl_more TextView. inflate builds the tree and calls bind, which looks
 * up each child by id and fails with the resource name of the first one that is missing.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.room.R;

public final class RmDialogMoreFuncBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFunc;

    @NonNull
    public final TextView tvLblMore;

    /**
     * Public and unchecked; bind is the path that guarantees both child views were found.
     */
    public RmDialogMoreFuncBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RecyclerView rvFunc, @NonNull TextView tvLblMore) {
        this.rootView = rootView;
        this.rvFunc = rvFunc;
        this.tvLblMore = tvLblMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RmDialogMoreFuncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogMoreFuncBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout root to search.
        View root = inflater.inflate(R.layout.rm_dialog_more_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogMoreFuncBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out leaves id naming the view that was not
        // found.
        missingId:
        {
            id = R.id.rv_func;
            RecyclerView rvFunc = ViewBindings.findChildViewById(rootView, id);
            if (rvFunc == null) {
                break missingId;
            }

            id = R.id.tv_lbl_more;
            TextView tvLblMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLblMore == null) {
                break missingId;
            }

            return new RmDialogMoreFuncBinding((ConstraintLayout) rootView, rvFunc, tvLblMore);
        }
        // Example: rv_func found but tv_lbl_more missing gives a message ending in the full
        // resource name of tv_lbl_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

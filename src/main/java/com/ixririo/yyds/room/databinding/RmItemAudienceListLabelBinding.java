/*
 * Wraps rm_item_audience_list_label, whose root is a single TextView; RoomPersonListAdapter uses
 * this layout for label rows and sets their text through the id tv_name.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixririo.yyds.room.R;

public final class RmItemAudienceListLabelBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    /**
     * Private; the TextView reaching it has passed bind's check and cast.
     */
    private RmItemAudienceListLabelBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RmItemAudienceListLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmItemAudienceListLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the TextView root itself is returned.
        View root = inflater.inflate(R.layout.rm_item_audience_list_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmItemAudienceListLabelBinding bind(@NonNull View rootView) {
        // Null fails with NullPointerException; a root that is not a TextView fails the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RmItemAudienceListLabelBinding((TextView) rootView);
    }
}

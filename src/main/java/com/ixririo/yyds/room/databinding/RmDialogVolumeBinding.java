/*
 * Binds the rm_dialog_volume layout to typed fields: the ConstraintLayout root plus two SeekBars,
 * three LinearLayouts, one ImageView and three TextViews. inflate builds the tree and hands it to
 * bind, which looks each child up by id in a fixed order and either constructs the binding with
 * all nine or throws naming the first id that was not found. Fields are final and set only by the
 * constructor.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.room.R;

public final class RmDialogVolumeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by R.id.captureVolume, the first lookup bind makes.
     */
    @NonNull
    public final SeekBar captureVolume;

    @NonNull
    public final LinearLayout earFunc;

    /**
     * From R.id.ear_icon, checked right after ear_func.
     */
    @NonNull
    public final ImageView earIcon;

    /**
     * layoutMkf and layoutYsq come from R.id.layout_mkf and R.id.layout_ysq.
     */
    @NonNull
    public final LinearLayout layoutMkf;

    @NonNull
    public final LinearLayout layoutYsq;

    /**
     * From R.id.playVolume, looked up after the two layouts.
     */
    @NonNull
    public final SeekBar playVolume;

    /**
     * The three TextViews are found last, in the order tv_room_volume, tv_volume, tv_volume_func.
     */
    @NonNull
    public final TextView tvRoomVolume;

    @NonNull
    public final TextView tvVolume;

    @NonNull
    public final TextView tvVolumeFunc;

    /**
     * Public and does no checks; only bind guarantees every argument is a found view.
     */
    public RmDialogVolumeBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar captureVolume,
                                 @NonNull LinearLayout earFunc, @NonNull ImageView earIcon,
                                 @NonNull LinearLayout layoutMkf, @NonNull LinearLayout layoutYsq,
                                 @NonNull SeekBar playVolume, @NonNull TextView tvRoomVolume,
                                 @NonNull TextView tvVolume, @NonNull TextView tvVolumeFunc) {
        this.rootView = rootView;
        this.captureVolume = captureVolume;
        this.earFunc = earFunc;
        this.earIcon = earIcon;
        this.layoutMkf = layoutMkf;
        this.layoutYsq = layoutYsq;
        this.playVolume = playVolume;
        this.tvRoomVolume = tvRoomVolume;
        this.tvVolume = tvVolume;
        this.tvVolumeFunc = tvVolumeFunc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the final root passed to the constructor.
        return rootView;
    }

    @NonNull
    public static RmDialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RmDialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind searches the layout root itself.
        View root = inflater.inflate(R.layout.rm_dialog_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RmDialogVolumeBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id at the view that was missing
        // and later lookups are skipped.
        missingId:
        {
            id = R.id.captureVolume;
            SeekBar captureVolume = ViewBindings.findChildViewById(rootView, id);
            if (captureVolume == null) {
                break missingId;
            }

            id = R.id.ear_func;
            LinearLayout earFunc = ViewBindings.findChildViewById(rootView, id);
            if (earFunc == null) {
                break missingId;
            }

            id = R.id.ear_icon;
            ImageView earIcon = ViewBindings.findChildViewById(rootView, id);
            if (earIcon == null) {
                break missingId;
            }

            id = R.id.layout_mkf;
            LinearLayout layoutMkf = ViewBindings.findChildViewById(rootView, id);
            if (layoutMkf == null) {
                break missingId;
            }

            id = R.id.layout_ysq;
            LinearLayout layoutYsq = ViewBindings.findChildViewById(rootView, id);
            if (layoutYsq == null) {
                break missingId;
            }

            id = R.id.playVolume;
            SeekBar playVolume = ViewBindings.findChildViewById(rootView, id);
            if (playVolume == null) {
                break missingId;
            }

            id = R.id.tv_room_volume;
            TextView tvRoomVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomVolume == null) {
                break missingId;
            }

            id = R.id.tv_volume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            id = R.id.tv_volume_func;
            TextView tvVolumeFunc = ViewBindings.findChildViewById(rootView, id);
            if (tvVolumeFunc == null) {
                break missingId;
            }

            // Reached only when all nine lookups found their view.
            return new RmDialogVolumeBinding((ConstraintLayout) rootView, captureVolume, earFunc,
                    earIcon, layoutMkf, layoutYsq, playVolume, tvRoomVolume, tvVolume, tvVolumeFunc);
        }
        // Example: if ear_func and playVolume are both missing, the block stops at ear_func, so
        // only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the signal for a missing required view, with the resource name
        // appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

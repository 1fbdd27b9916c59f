/*
 * Holds typed references to the nine views of the rm_dialog_host_operate layout: a LinearLayout
 * root, three views typed as plain View and five TextViews. inflate inflates the layout and hands
 * it to bind, which looks up eight ids in order. If one is missing, bind throws, naming the first
 * absent id, and no binding is created.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.room.R;

public final class RmDialogHostOperateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under split_view1 binds without a cast failure; the
   * audience-info binding types a view with the same id as LinearLayout, which works because each
   * binding searches only its own root.
   */
  @NonNull
  public final View splitView1;

  @NonNull
  public final View splitView2;

  @NonNull
  public final View splitView3;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Parameters arrive positionally; the TextView ones map tvCancel to cancelText and tvText1
   * through tvText4 to text1 through text4.
   */
  public RmDialogHostOperateBinding(@NonNull LinearLayout rootView, @NonNull View splitView1,
      @NonNull View splitView2, @NonNull View splitView3, @NonNull TextView tvCancel,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.splitView1 = splitView1;
    this.splitView2 = splitView2;
    this.splitView3 = splitView3;
    this.cancelText = tvCancel;
    this.text1 = tvText1;
    this.text2 = tvText2;
    this.text3 = tvText3;
    this.text4 = tvText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmDialogHostOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmDialogHostOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach, if asked for, is done by addView rather than by the inflater, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rm_dialog_host_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmDialogHostOperateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return, leaving id at the lookup that failed for the throw below.
    missingId: {
      id = R.id.split_view1;
      View splitView1 = ViewBindings.findChildViewById(rootView, id);
      if (splitView1 == null) {
        break missingId;
      }

      id = R.id.split_view2;
      View splitView2 = ViewBindings.findChildViewById(rootView, id);
      if (splitView2 == null) {
        break missingId;
      }

      id = R.id.split_view3;
      View splitView3 = ViewBindings.findChildViewById(rootView, id);
      if (splitView3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given tree is not a
      // LinearLayout.
      return new RmDialogHostOperateBinding((LinearLayout) rootView, splitView1, splitView2,
          splitView3, tvCancel, tvText1, tvText2, tvText3, tvText4);
    }
    // e.g. if only tv_text3 is missing, the first six lookups succeed, id stays at R.id.tv_text3,
    // and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

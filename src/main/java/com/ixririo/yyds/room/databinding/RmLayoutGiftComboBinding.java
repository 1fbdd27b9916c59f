/*
 * bind wraps an already inflated view and finds the combo count text among its children. The root
 * is cast to FrameLayout, so bind must get that layout's root itself, not a parent of it.
 */
package com.ixririo.yyds.room.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.room.R;

/**
 * Typed references to the views of R.layout.rm_layout_gift_combo, the combo button that
 * rm_activity_room includes as layout_gift_combo.
 */
public final class RmLayoutGiftComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView comboCountText;

  private RmLayoutGiftComboBinding(@NonNull FrameLayout rootView,
      @NonNull TextView comboCountText) {
    this.rootView = rootView;
    this.comboCountText = comboCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmLayoutGiftComboBinding bind(@NonNull View rootView) {
    int id = R.id.tv_gift_combo_count;
    // A missing child fails at once with the resource name in the message, so the field is never
    // null.
    TextView comboCountText = ViewBindings.findChildViewById(rootView, id);
    if (comboCountText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RmLayoutGiftComboBinding((FrameLayout) rootView, comboCountText);
  }
}

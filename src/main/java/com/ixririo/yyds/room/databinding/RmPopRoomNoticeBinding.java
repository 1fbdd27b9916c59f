/*
 * Inflates or wraps the notice popup's layout and resolves its single TextView. Both inflate
 * overloads end in bind, which checks that the view is present and casts the root to FrameLayout.
 * Every path therefore yields a binding whose tvNotice is set.
 */
package com.ixririo.yyds.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixririo.yyds.room.R;

/**
 * Typed references to the views of R.layout.rm_pop_room_notice, the room notice popup.
 */
public final class RmPopRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNotice;

  private RmPopRoomNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmPopRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmPopRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned root is the layout's own FrameLayout, not
    // the parent; it is added afterwards only when asked. attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.rm_pop_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmPopRoomNoticeBinding bind(@NonNull View rootView) {
    int id = R.id.tv_notice;
    TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
    // getResourceName gives the full package:type/name, so the message names the exact missing ID.
    if (tvNotice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RmPopRoomNoticeBinding((FrameLayout) rootView, tvNotice);
  }
}

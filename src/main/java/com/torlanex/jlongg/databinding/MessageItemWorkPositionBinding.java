/*
 * Wraps the message_item_work_position layout, which exposes no child views, so the binding holds
 * only its FrameLayout root. inflate creates and optionally attaches the root, then bind wraps it.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class MessageItemWorkPositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MessageItemWorkPositionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemWorkPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemWorkPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_work_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemWorkPositionBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; the cast below fails for
    // any view that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MessageItemWorkPositionBinding((FrameLayout) rootView);
  }
}

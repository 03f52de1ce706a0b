/*
 * Binds the item_ad_find_work layout, which has no child views with IDs. The binding only wraps
 * its FrameLayout root. inflate creates the tree and passes its root to bind, which checks for
 * null, casts the root, and never looks up children.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torlanex.jlongg.R;

public final class ItemAdFindWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAdFindWorkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdFindWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdFindWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is added explicitly below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_find_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdFindWorkBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the root is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires a FrameLayout root; any other type throws a ClassCastException.
    return new ItemAdFindWorkBinding((FrameLayout) rootView);
  }
}

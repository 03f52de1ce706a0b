/*
 * Binds the empty_view_lay layout, which has no child views with IDs. The binding only wraps its
 * LinearLayout root. inflate creates the tree and passes its root to bind, which performs a null
 * check and a cast and does no lookups, so it cannot fail for a missing child.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torlanex.jlongg.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class EmptyViewLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyViewLayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, the explicit add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.empty_view_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayBinding bind(@NonNull View rootView) {
    // Without any child lookups, this is the only argument check. A null root is rejected here
    // instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a LinearLayout; another root type throws a
    // ClassCastException here.
    return new EmptyViewLayBinding((LinearLayout) rootView);
  }
}

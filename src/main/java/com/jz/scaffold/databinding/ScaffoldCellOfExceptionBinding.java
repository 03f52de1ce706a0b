/*
 * Binds the scaffold_cell_of_exception layout, whose root is a FrameLayout with no views looked up
 * by ID. Both inflate methods inflate without attaching, add the root to the parent only when
 * asked, and then hand the root to bind.
 */
package com.jz.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jz.scaffold.R;

public final class ScaffoldCellOfExceptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ScaffoldCellOfExceptionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldCellOfExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldCellOfExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.scaffold_cell_of_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldCellOfExceptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast needs the layout's root to be a FrameLayout.
    return new ScaffoldCellOfExceptionBinding((FrameLayout) rootView);
  }
}

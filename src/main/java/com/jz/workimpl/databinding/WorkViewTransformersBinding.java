/*
 * Attaches the transformers layout directly to a caller-supplied container and wraps that
 * container: a TransformersRecyclerView, a FrameLayout and two plain Views. Unlike the other
 * bindings, inflate takes a required parent, lets the inflater add the layout's children to it,
 * and then binds the parent itself. bind resolves each id in order and throws with the first
 * absent id's name. Otherwise it stores the root together with the four children.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;
import com.torlanex.workimpl.widget.transformers.TransformersRecyclerView;

/** Holds the views of work_view_transformers. */
public final class WorkViewTransformersBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a view this
   * layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TransformersRecyclerView rvTransformer;

  @NonNull
  public final FrameLayout flIndicatorTab;

  @NonNull
  public final View viewTabBg;

  @NonNull
  public final View viewCheckTab;

  private WorkViewTransformersBinding(@NonNull View rootView, @NonNull TransformersRecyclerView rvTransformer, @NonNull FrameLayout flIndicatorTab, @NonNull View viewTabBg, @NonNull View viewCheckTab) {
    this.rootView = rootView;
    this.rvTransformer = rvTransformer;
    this.flIndicatorTab = flIndicatorTab;
    this.viewTabBg = viewTabBg;
    this.viewCheckTab = viewCheckTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkViewTransformersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated into parent and parent is then bound as
    // the root. Without a container neither step can work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // parent.
    inflater.inflate(R.layout.work_view_transformers, parent);
    // Binds the parent, not the inflated View, so getRoot() later returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static WorkViewTransformersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_transformer;
      // The result is cast to TransformersRecyclerView at this assignment. A different view class
      // under rv_transformer throws ClassCastException instead of reaching the missing-id path.
      TransformersRecyclerView rvTransformer = ViewBindings.findChildViewById(rootView, id);
      if (rvTransformer == null) {
        break missingId;
      }

      id = R.id.fl_indicator_tab;
      FrameLayout flIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (flIndicatorTab == null) {
        break missingId;
      }

      id = R.id.view_tab_bg;
      View viewTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBg == null) {
        break missingId;
      }

      id = R.id.view_check_tab;
      // viewTabBg and viewCheckTab are kept as plain View, so any view class under these ids is
      // accepted.
      View viewCheckTab = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckTab == null) {
        break missingId;
      }

      return new WorkViewTransformersBinding((View) rootView, rvTransformer, flIndicatorTab, viewTabBg, viewCheckTab);
    }
    // Reached only via a break. id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the work_detail_bottom_kit layout: a LinearLayout root holding the fl_kits_other
 * FrameLayout and the rv_kits_other view of type WorkDetailKitsView. Callers inflate detached or
 * into a parent, and bind resolves both children by id, throwing with the resource name if either
 * is absent.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.workimpl.ui.workdetail.WorkDetailKitsView;

import com.jz.workimpl.R;

/** Binding for work_detail_bottom_kit. */
public final class WorkDetailBottomKitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flKitsOther;

  @NonNull
  public final WorkDetailKitsView rvKitsOther;

  private WorkDetailBottomKitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flKitsOther, @NonNull WorkDetailKitsView rvKitsOther) {
    this.rootView = rootView;
    this.flKitsOther = flKitsOther;
    this.rvKitsOther = rvKitsOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDetailBottomKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDetailBottomKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root so bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.work_detail_bottom_kit, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDetailBottomKitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_kits_other is checked first; if both ids are absent the message names it.
      id = R.id.fl_kits_other;
      FrameLayout flKitsOther = ViewBindings.findChildViewById(rootView, id);
      if (flKitsOther == null) {
        break missingId;
      }

      id = R.id.rv_kits_other;
      // If the view under rv_kits_other is another class, assigning the lookup result here fails
      // with a ClassCastException rather than reaching the missing-id path.
      WorkDetailKitsView rvKitsOther = ViewBindings.findChildViewById(rootView, id);
      if (rvKitsOther == null) {
        break missingId;
      }

      return new WorkDetailBottomKitBinding((LinearLayout) rootView, flKitsOther, rvKitsOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of work_find_work_home_filter_view into an existing parent. inflate adds the
 * layout's views straight into parent and then binds parent itself, so the root is the caller's
 * container rather than a new view. bind resolves five TextViews by id under the given root and
 * constructs the holder only when all are found. Otherwise it throws, naming the first missing id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_find_work_home_filter_view. */
public final class WorkFindWorkHomeFilterViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSynthesis;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvWorkArea;

  @NonNull
  public final TextView tvWorkLabel;

  private WorkFindWorkHomeFilterViewBinding(@NonNull View rootView, @NonNull TextView tvSynthesis, @NonNull TextView tvNewest, @NonNull TextView tvNearby, @NonNull TextView tvWorkArea, @NonNull TextView tvWorkLabel) {
    this.rootView = rootView;
    this.tvSynthesis = tvSynthesis;
    this.tvNewest = tvNewest;
    this.tvNearby = tvNearby;
    this.tvWorkArea = tvWorkArea;
    this.tvWorkLabel = tvWorkLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFindWorkHomeFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, since it is both the target of the inflation and the view that gets
    // bound. A null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // used, because parent is what gets bound.
    inflater.inflate(R.layout.work_find_work_home_filter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkFindWorkHomeFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_synthesis;
      TextView tvSynthesis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesis == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tv_work_area;
      TextView tvWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkArea == null) {
        break missingId;
      }

      id = R.id.tv_work_label;
      TextView tvWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLabel == null) {
        break missingId;
      }

      // The cast to View always succeeds, so any root type is accepted here.
      return new WorkFindWorkHomeFilterViewBinding((View) rootView, tvSynthesis, tvNewest, tvNearby, tvWorkArea, tvWorkLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

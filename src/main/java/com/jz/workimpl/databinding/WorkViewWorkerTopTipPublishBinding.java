/*
 * Wraps the worker top tip layout: a LinearLayout root and two required TextViews. The inflate
 * overloads create the root View and pass it to bind. bind finds both TextViews, or throws naming
 * the first one missing, before the private constructor stores them.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jz.workimpl.R;

/** Views of work_view_worker_top_tip_publish, found by id. */
public final class WorkViewWorkerTopTipPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvToMyJobs;
  @NonNull
  public final TextView tvToPublish;

  private WorkViewWorkerTopTipPublishBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToMyJobs, @NonNull TextView tvToPublish) {
    this.rootView = rootView;
    this.tvToMyJobs = tvToMyJobs;
    this.tvToPublish = tvToPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkViewWorkerTopTipPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkViewWorkerTopTipPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout's own LinearLayout, and a given parent only
    // supplies layout params. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.work_view_worker_top_tip_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkViewWorkerTopTipPublishBinding bind(@NonNull View rootView) {
    int id;
    // tv_to_my_jobs is checked before tv_to_publish. If both are absent, only tv_to_my_jobs
    // appears in the exception message.
    missingId: {
      id = R.id.tv_to_my_jobs;
      TextView tvToMyJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvToMyJobs == null) {
        break missingId;
      }
      id = R.id.tv_to_publish;
      TextView tvToPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvToPublish == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the supplied root is not a LinearLayout.
      return new WorkViewWorkerTopTipPublishBinding((LinearLayout) rootView, tvToMyJobs, tvToPublish);
    }
    // getResourceName gives the id's package:type/name, used as the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

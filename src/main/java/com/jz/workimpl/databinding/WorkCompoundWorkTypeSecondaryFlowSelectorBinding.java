/*
 * Inflates the work_compound_work_type_secondary_flow_selector layout straight into a
 * caller-supplied parent and then binds against that parent, so the parent itself becomes the
 * root. The two lists rv_level1 and rv_level2 must both be found among the parent's children, or
 * bind throws naming the absent id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/**
 * Binding for work_compound_work_type_secondary_flow_selector.
 */
public final class WorkCompoundWorkTypeSecondaryFlowSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvLevel1;

  @NonNull
  public final RecyclerView rvLevel2;

  private WorkCompoundWorkTypeSecondaryFlowSelectorBinding(@NonNull View rootView, @NonNull RecyclerView rvLevel1, @NonNull RecyclerView rvLevel2) {
    this.rootView = rootView;
    this.rvLevel1 = rvLevel1;
    this.rvLevel2 = rvLevel2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCompoundWorkTypeSecondaryFlowSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a named NullPointerException before any inflation work happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent
    // directly.
    inflater.inflate(R.layout.work_compound_work_type_secondary_flow_selector, parent);
    // Binding the parent rather than the inflated views means getRoot returns the parent, and the
    // lookups also see any other children it already held.
    return bind(parent);
  }

  @NonNull
  public static WorkCompoundWorkTypeSecondaryFlowSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_level1;
      RecyclerView rvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel1 == null) {
        break missingId;
      }

      id = R.id.rv_level2;
      RecyclerView rvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel2 == null) {
        break missingId;
      }

      return new WorkCompoundWorkTypeSecondaryFlowSelectorBinding((View) rootView, rvLevel1, rvLevel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

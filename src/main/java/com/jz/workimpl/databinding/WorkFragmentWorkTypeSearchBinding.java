/*
 * Binds work_fragment_work_type_search to a root FrameLayout with an EmptyView, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and passes it to bind, which
 * resolves the three ids in sequence and calls the private constructor only after all are found.
 * Otherwise bind throws with the missing id's name. The fields are final, so the holder stays tied
 * to one view tree.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.viewempty.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jz.workimpl.R;

/**
 * Binding for work_fragment_work_type_search.
 */
public final class WorkFragmentWorkTypeSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResult;

  private WorkFragmentWorkTypeSearchBinding(@NonNull FrameLayout rootView, @NonNull EmptyView evEmpty, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.evEmpty = evEmpty;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentWorkTypeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentWorkTypeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, because attachToRoot is false. Attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.work_fragment_work_type_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentWorkTypeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is checked first, so if both ev_empty and rv_result are missing, the error names
      // ev_empty.
      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new WorkFragmentWorkTypeSearchBinding((FrameLayout) rootView, evEmpty, refreshLayout, rvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

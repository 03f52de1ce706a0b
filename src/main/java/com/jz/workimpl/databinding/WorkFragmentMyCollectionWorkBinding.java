/*
 * Binds work_fragment_my_collection_work to a root FrameLayout holding a
 * CommonRefreshLayoutContainer, a LinearLayout and a TextView. inflate produces the tree, and bind
 * resolves the three ids in order and constructs the holder. Any missing id stops the process with
 * a NullPointerException naming it, so a returned binding is always complete.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.jz.workimpl.R;

/** Holds the views of work_fragment_my_collection_work. */
public final class WorkFragmentMyCollectionWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.commonRefreshView, a camel-case id unlike the snake-case ids of the other
   * children here.
   */
  @NonNull
  public final CommonRefreshLayoutContainer commonRefreshView;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final TextView tvJump;

  private WorkFragmentMyCollectionWorkBinding(@NonNull FrameLayout rootView, @NonNull CommonRefreshLayoutContainer commonRefreshView, @NonNull LinearLayout layoutDefault, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.commonRefreshView = commonRefreshView;
    this.layoutDefault = layoutDefault;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentMyCollectionWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentMyCollectionWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. The addView below
    // attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.work_fragment_my_collection_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentMyCollectionWorkBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so after a break it names the first missing child for
    // the message below.
    int id;
    missingId: {
      id = R.id.commonRefreshView;
      CommonRefreshLayoutContainer commonRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshView == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout for the cast.
      return new WorkFragmentMyCollectionWorkBinding((FrameLayout) rootView, commonRefreshView, layoutDefault, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

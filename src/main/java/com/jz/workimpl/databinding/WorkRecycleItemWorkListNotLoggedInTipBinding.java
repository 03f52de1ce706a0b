/*
 * Binds a LinearLayout list item whose one required child is a tip title TextView. Either inflate
 * form creates the item, attaches it only when asked, and passes the root to bind. bind finds the
 * title by id, then casts the root.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_recycle_item_work_list_not_logged_in_tip. */
public final class WorkRecycleItemWorkListNotLoggedInTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotLoginInTipTitle;

  private WorkRecycleItemWorkListNotLoggedInTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotLoginInTipTitle) {
    this.rootView = rootView;
    this.tvNotLoginInTipTitle = tvNotLoginInTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkRecycleItemWorkListNotLoggedInTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkRecycleItemWorkListNotLoggedInTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when attachToParent is true, which
    // must come with a non-null parent.
    View root = inflater.inflate(R.layout.work_recycle_item_work_list_not_logged_in_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkRecycleItemWorkListNotLoggedInTipBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, every failure reports tv_not_login_in_tip_title. A child with that id that
    // is not a TextView fails with ClassCastException instead.
    missingId: {
      id = R.id.tv_not_login_in_tip_title;
      TextView tvNotLoginInTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginInTipTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the title has been found.
      return new WorkRecycleItemWorkListNotLoggedInTipBinding((LinearLayout) rootView, tvNotLoginInTipTitle);
    }
    // Converts the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

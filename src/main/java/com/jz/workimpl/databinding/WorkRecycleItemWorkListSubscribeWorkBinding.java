/*
 * Binds a LinearLayout list item with a top title, an inner RecyclerView and a submit TextView.
 * Either inflate form builds the item, attaches it only on request, and passes the root to bind.
 * bind resolves the three children by id, fails on the first one absent, and then casts the root.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_recycle_item_work_list_subscribe_work. */
public final class WorkRecycleItemWorkListSubscribeWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final RecyclerView itemSubscribeRecyclerView;

  @NonNull
  public final TextView tvSubmitSubscribeWork;

  private WorkRecycleItemWorkListSubscribeWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTopTitle, @NonNull RecyclerView itemSubscribeRecyclerView, @NonNull TextView tvSubmitSubscribeWork) {
    this.rootView = rootView;
    this.tvTopTitle = tvTopTitle;
    this.itemSubscribeRecyclerView = itemSubscribeRecyclerView;
    this.tvSubmitSubscribeWork = tvSubmitSubscribeWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkRecycleItemWorkListSubscribeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkRecycleItemWorkListSubscribeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params because attach is false. addView joins the item when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.work_recycle_item_work_list_subscribe_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkRecycleItemWorkListSubscribeWorkBinding bind(@NonNull View rootView) {
    int id;
    // Order is tv_top_title, item_subscribe_recycler_view, tv_submit_subscribe_work, with id set
    // before each search. A layout missing the last two would report item_subscribe_recycler_view.
    missingId: {
      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.item_subscribe_recycler_view;
      // The list must be a RecyclerView; a view of another class under this id fails with
      // ClassCastException rather than the missing-view message.
      RecyclerView itemSubscribeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_submit_subscribe_work;
      TextView tvSubmitSubscribeWork = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSubscribeWork == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three children resolve.
      return new WorkRecycleItemWorkListSubscribeWorkBinding((LinearLayout) rootView, tvTopTitle, itemSubscribeRecyclerView, tvSubmitSubscribeWork);
    }
    // Converts the failed id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout list item holding a subtitle and two tip TextViews, one left and one right.
 * The inflate forms create the item, attach it when requested, and pass the root to bind. bind
 * looks up the three children by id and throws on the first missing one. Only after all are found
 * does it cast the root and build the binding.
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

/** Holds the views of work_recycle_item_work_list_rec_switch_tip. */
public final class WorkRecycleItemWorkListRecSwitchTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvRecTipLeft;

  @NonNull
  public final TextView tvRecTipRight;

  private WorkRecycleItemWorkListRecSwitchTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTitle, @NonNull TextView tvRecTipLeft, @NonNull TextView tvRecTipRight) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvRecTipLeft = tvRecTipLeft;
    this.tvRecTipRight = tvRecTipRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkRecycleItemWorkListRecSwitchTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached item without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkRecycleItemWorkListRecSwitchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the parent just shapes layout params; addView does the attaching
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.work_recycle_item_work_list_rec_switch_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkRecycleItemWorkListRecSwitchTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_sub_title, tv_rec_tip_left, tv_rec_tip_right, each setting id first. If only
    // the right tip were missing, id would end at tv_rec_tip_right and the message would name it.
    missingId: {
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_rec_tip_left;
      TextView tvRecTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTipLeft == null) {
        break missingId;
      }

      id = R.id.tv_rec_tip_right;
      TextView tvRecTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTipRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after all three children
      // are found.
      return new WorkRecycleItemWorkListRecSwitchTipBinding((LinearLayout) rootView, tvSubTitle, tvRecTipLeft, tvRecTipRight);
    }
    // Resolves the failed id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an address row with an address text, a select ImageView and two TextViews, ivEdit and
 * ivDel, under a LinearLayout root. The inflate forms create the row, attach it only on request,
 * and pass the root to bind. bind fetches the four children by id and throws on the first one
 * missing. The fields are assigned once and never change.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_item_work_address_manager. */
public final class WorkItemWorkAddressManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final TextView ivDel;

  private WorkItemWorkAddressManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress, @NonNull ImageView ivSelect, @NonNull TextView ivEdit, @NonNull TextView ivDel) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.ivSelect = ivSelect;
    this.ivEdit = ivEdit;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemWorkAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemWorkAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, the parent only sets layout params; addView attaches when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.work_item_work_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemWorkAddressManagerBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookup is tv_address, iv_select, iv_edit, iv_del, with id updated before each. A
    // row lacking iv_edit and iv_del reports iv_edit.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      // The local's type decides the expected class, so a view under iv_edit that is not a
      // TextView fails with ClassCastException, not the missing-view message.
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_del;
      TextView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new WorkItemWorkAddressManagerBinding((LinearLayout) rootView, tvAddress, ivSelect, ivEdit, ivDel);
    }
    // Resolves the id that failed into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

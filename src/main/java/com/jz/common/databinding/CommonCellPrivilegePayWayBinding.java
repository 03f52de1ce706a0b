/*
 * View binding for the pay-way cell layout. inflate builds the layout and passes it to bind. bind
 * looks up the icon, title and selection image under the root LinearLayout and stores them as
 * non-null fields. A failed lookup aborts with an exception naming the missing resource, so any
 * binding that is created holds every view.
 */
package com.jz.common.databinding;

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
import com.jz.common.R;

public final class CommonCellPrivilegePayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivPayWaySelection;

  private CommonCellPrivilegePayWayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull ImageView ivPayWaySelection) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivPayWaySelection = ivPayWaySelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCellPrivilegePayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCellPrivilegePayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the returned view is this layout's own root.
    // When attachToParent is true, the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_cell_privilege_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCellPrivilegePayWayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a break leaves the block, id still names the
    // view that was not found. It is then turned into a resource name for the exception message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_pay_way_selection;
      ImageView ivPayWaySelection = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWaySelection == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CommonCellPrivilegePayWayBinding((LinearLayout) rootView, ivIcon, tvTitle, ivPayWaySelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

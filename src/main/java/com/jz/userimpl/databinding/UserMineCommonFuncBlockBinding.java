/*
 * Binds the user_mine_common_func_block layout, a LinearLayout holding a title TextView and a
 * RecyclerView, to typed fields. inflate delegates to bind. bind resolves tv_block_title and then
 * rv_func, and throws naming the first one not found.
 */
package com.jz.userimpl.databinding;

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
import com.jz.userimpl.R;

public final class UserMineCommonFuncBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlockTitle;

  /**
   * Exposed as found. The binding sets no adapter or layout manager, so callers must configure it.
   */
  @NonNull
  public final RecyclerView rvFunc;

  private UserMineCommonFuncBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlockTitle, @NonNull RecyclerView rvFunc) {
    this.rootView = rootView;
    this.tvBlockTitle = tvBlockTitle;
    this.rvFunc = rvFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineCommonFuncBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineCommonFuncBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's own root. When a parent is given,
    // it only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.user_mine_common_func_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineCommonFuncBlockBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the error: with both views missing, tv_block_title is reported.
    missingId: {
      id = R.id.tv_block_title;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.rv_func;
      RecyclerView rvFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvFunc == null) {
        break missingId;
      }

      return new UserMineCommonFuncBlockBinding((LinearLayout) rootView, tvBlockTitle, rvFunc);
    }
    // Reached only by a break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates work_guide_to_fill_user_type_card_view_layout directly into a caller-supplied parent
 * and binds that parent as the root, so getRoot returns the caller's container. bind then looks up
 * two TextViews and a RecyclerView by id and constructs the holder only when all three exist.
 * Otherwise it throws with the first missing id's name.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_guide_to_fill_user_type_card_view_layout. */
public final class WorkGuideToFillUserTypeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvUserType;

  @NonNull
  public final TextView tvSubmitUserType;

  private WorkGuideToFillUserTypeCardViewLayoutBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvUserType, @NonNull TextView tvSubmitUserType) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvUserType = rvUserType;
    this.tvSubmitUserType = tvSubmitUserType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkGuideToFillUserTypeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because parent is both where the views go and
    // the view that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to it. The returned view
    // is ignored, and parent is bound instead.
    inflater.inflate(R.layout.work_guide_to_fill_user_type_card_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkGuideToFillUserTypeCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_user_type;
      RecyclerView rvUserType = ViewBindings.findChildViewById(rootView, id);
      if (rvUserType == null) {
        break missingId;
      }

      id = R.id.tv_submit_user_type;
      TextView tvSubmitUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitUserType == null) {
        break missingId;
      }

      // Any View passes the cast, so bind can also be called on a root built elsewhere, as long as
      // it contains all three ids.
      return new WorkGuideToFillUserTypeCardViewLayoutBinding((View) rootView, tvTitle, rvUserType, tvSubmitUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

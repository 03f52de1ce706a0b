/*
 * Binds the title, work-type list and submit button of a card inflated directly into a
 * caller-owned container. inflate adds the layout's views to that container and passes the same
 * container to bind. bind finds the three children by id and throws on the first one that is
 * absent. getRoot returns the container.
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

/** Holds the views of work_guide_to_select_work_type_card_view_layout. */
public final class WorkGuideToSelectWorkTypeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvWorkType;

  @NonNull
  public final TextView tvSubmitWorkType;

  private WorkGuideToSelectWorkTypeCardViewLayoutBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvWorkType, @NonNull TextView tvSubmitWorkType) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvWorkType = rvWorkType;
    this.tvSubmitWorkType = tvSubmitWorkType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkGuideToSelectWorkTypeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating into and binding on a null parent cannot work, so a null parent is refused before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.work_guide_to_select_work_type_card_view_layout, parent);
    // Binding the parent means getRoot returns the container the caller gave, and the lookups
    // cover everything inside it.
    return bind(parent);
  }

  @NonNull
  public static WorkGuideToSelectWorkTypeCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each search, so a break leaves it pointing at the failed
    // lookup. Missing rv_work_type and tv_submit_work_type together report rv_work_type, the
    // earlier of the two.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_work_type;
      RecyclerView rvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkType == null) {
        break missingId;
      }

      id = R.id.tv_submit_work_type;
      TextView tvSubmitWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitWorkType == null) {
        break missingId;
      }

      return new WorkGuideToSelectWorkTypeCardViewLayoutBinding((View) rootView, tvTitle, rvWorkType, tvSubmitWorkType);
    }
    // Resolves the failed id to its resource name so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

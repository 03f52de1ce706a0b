/*
 * Binds the title, work-place list and submit button of a card whose layout is inflated directly
 * into a container the caller already holds, so that container becomes the binding's root. inflate
 * adds the layout's views to the parent and then hands the same parent to bind. bind looks up the
 * three children beneath it and throws as soon as one is absent.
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

/** Holds the views of work_guide_to_select_work_place_card_view_layout. */
public final class WorkGuideToSelectWorkPlaceCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvWorkPlace;

  @NonNull
  public final TextView tvSubmitWorkPlace;

  private WorkGuideToSelectWorkPlaceCardViewLayoutBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvWorkPlace, @NonNull TextView tvSubmitWorkPlace) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvWorkPlace = rvWorkPlace;
    this.tvSubmitWorkPlace = tvSubmitWorkPlace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkGuideToSelectWorkPlaceCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the root later given to bind, so a null parent
    // is rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.work_guide_to_select_work_place_card_view_layout, parent);
    // bind receives the parent rather than a newly created view, so getRoot returns the very
    // container the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static WorkGuideToSelectWorkPlaceCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then searches; a null result breaks out of the labeled
    // block with id still naming that view. The message below therefore reports the first missing
    // view in the order tv_title, rv_work_place, tv_submit_work_place.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_work_place;
      RecyclerView rvWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkPlace == null) {
        break missingId;
      }

      id = R.id.tv_submit_work_place;
      TextView tvSubmitWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitWorkPlace == null) {
        break missingId;
      }

      return new WorkGuideToSelectWorkPlaceCardViewLayoutBinding((View) rootView, tvTitle, rvWorkPlace, tvSubmitWorkPlace);
    }
    // Converts the numeric id into its resource name for the message; a missing rv_work_place
    // gives a name ending in id/rv_work_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

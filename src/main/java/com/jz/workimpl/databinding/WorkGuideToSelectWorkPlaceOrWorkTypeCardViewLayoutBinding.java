/*
 * Binds a card whose layout is inflated straight into an existing container, exposing a title, a
 * LinearLayout and two TextViews for work place and work type. inflate puts the layout's views
 * inside the parent and then calls bind on that parent. bind resolves the four children by id and
 * stops at the first one it cannot find. getRoot hands back the container the caller supplied, not
 * a new view.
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

/** Holds the views of work_guide_to_select_work_place_or_work_type_card_view_layout. */
public final class WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llRootWorkTypeWorkPlace;

  @NonNull
  public final TextView etWorkPlace;

  @NonNull
  public final TextView etWorkType;

  private WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull LinearLayout llRootWorkTypeWorkPlace, @NonNull TextView etWorkPlace, @NonNull TextView etWorkType) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llRootWorkTypeWorkPlace = llRootWorkTypeWorkPlace;
    this.etWorkPlace = etWorkPlace;
    this.etWorkType = etWorkType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into and nothing to bind, so it fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.work_guide_to_select_work_place_or_work_type_card_view_layout, parent);
    // Binding against the parent means the lookups search the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_title, ll_root_work_type_work_place, et_work_place,
    // et_work_type, and id always holds the current one. If the layout lacked both et_work_place
    // and et_work_type, the error would name only et_work_place.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_root_work_type_work_place;
      LinearLayout llRootWorkTypeWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (llRootWorkTypeWorkPlace == null) {
        break missingId;
      }

      id = R.id.et_work_place;
      TextView etWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (etWorkPlace == null) {
        break missingId;
      }

      id = R.id.et_work_type;
      // The lookup returns the declared TextView type, so a view with this id but a different
      // class fails with ClassCastException rather than the missing-view message.
      TextView etWorkType = ViewBindings.findChildViewById(rootView, id);
      if (etWorkType == null) {
        break missingId;
      }

      return new WorkGuideToSelectWorkPlaceOrWorkTypeCardViewLayoutBinding((View) rootView, tvTitle, llRootWorkTypeWorkPlace, etWorkPlace, etWorkType);
    }
    // Reached only through a break, so id here is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

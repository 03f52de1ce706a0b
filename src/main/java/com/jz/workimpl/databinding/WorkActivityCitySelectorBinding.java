/*
 * Maps the three required children of the work_activity_city_selector layout onto final fields: a
 * navbar, a CitySelectorView and a voice-input ImageView. Both inflate overloads funnel into bind.
 * bind looks the views up in that order under a LinearLayout root and returns a holder only when
 * all three exist. Otherwise it throws with the name of the missing id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.common.city.CitySelectorView;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.workimpl.R;

/** Holds the views of work_activity_city_selector. */
public final class WorkActivityCitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView cityNavbarView;

  @NonNull
  public final CitySelectorView viewCitySelector;

  @NonNull
  public final ImageView viewVoiceInput;

  /**
   * Private: the only way in is through bind, after each view has passed its null check.
   */
  private WorkActivityCitySelectorBinding(@NonNull LinearLayout rootView, @NonNull NavbarView cityNavbarView, @NonNull CitySelectorView viewCitySelector, @NonNull ImageView viewVoiceInput) {
    this.rootView = rootView;
    this.cityNavbarView = cityNavbarView;
    this.viewCitySelector = viewCitySelector;
    this.viewVoiceInput = viewVoiceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asked to attach, so root is the inflated
    // LinearLayout. With a parent, its layout params come from that parent.
    View root = inflater.inflate(R.layout.work_activity_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityCitySelectorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: city_navbar_view, view_city_selector and view_voice_input are checked in
    // turn. If only view_voice_input is missing, the error names it after the first two succeed.
    missingId: {
      id = R.id.city_navbar_view;
      NavbarView cityNavbarView = ViewBindings.findChildViewById(rootView, id);
      if (cityNavbarView == null) {
        break missingId;
      }

      id = R.id.view_city_selector;
      CitySelectorView viewCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (viewCitySelector == null) {
        break missingId;
      }

      id = R.id.view_voice_input;
      ImageView viewVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceInput == null) {
        break missingId;
      }

      return new WorkActivityCitySelectorBinding((LinearLayout) rootView, cityNavbarView, viewCitySelector, viewVoiceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

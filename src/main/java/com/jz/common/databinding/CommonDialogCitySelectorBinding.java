/*
 * Wraps the common_dialog_city_selector layout, whose LinearLayout root holds one
 * CitySelectorView, and exposes that view through a final field. inflate inflates the layout
 * without attaching it, adds it to the parent if asked, then calls bind, which looks up the single
 * child and throws a NullPointerException with its resource name if it is absent.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.common.city.CitySelectorView;

public final class CommonDialogCitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CitySelectorView viewCitySelector;

  private CommonDialogCitySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CitySelectorView viewCitySelector) {
    this.rootView = rootView;
    this.viewCitySelector = viewCitySelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout params come from parent, while
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.common_dialog_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCitySelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.view_city_selector;
      CitySelectorView viewCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (viewCitySelector == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means view_city_selector was found; the cast
      // still requires the root to be a LinearLayout.
      return new CommonDialogCitySelectorBinding((LinearLayout) rootView, viewCitySelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

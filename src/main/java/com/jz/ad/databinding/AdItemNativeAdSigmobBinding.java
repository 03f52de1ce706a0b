/*
 * Binds the ad_item_native_ad_sigmob layout: a FrameLayout root whose one required child,
 * fl_ad_container, receives the ad's view. Both inflate overloads finish in bind, so a layout
 * lacking that child fails when the row is created, with the id named, rather than later when it
 * is used.
 */
package com.jz.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.ad.R;

public final class AdItemNativeAdSigmobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  private AdItemNativeAdSigmobBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemNativeAdSigmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemNativeAdSigmobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps root as the value handed to bind;
    // passing attach true to the inflater would hand back parent.
    View root = inflater.inflate(R.layout.ad_item_native_ad_sigmob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemNativeAdSigmobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Breaking out of the labeled block leaves id at the child that was not found, and the
      // exception message then resolves that id to its resource name.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new AdItemNativeAdSigmobBinding((FrameLayout) rootView, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ad_item_native_ad_scope layout: a FrameLayout root with one required FrameLayout
 * child, fl_ad_container, that holds the ad. Every inflate passes through bind, which returns the
 * binding or throws NullPointerException when that child is absent.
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

public final class AdItemNativeAdScopeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  private AdItemNativeAdScopeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemNativeAdScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemNativeAdScopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, so that bind receives the inflated
    // root; inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.ad_item_native_ad_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemNativeAdScopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failed lookup breaks out of the labeled block with id still set, so the message after
      // the block names fl_ad_container.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new AdItemNativeAdScopeBinding((FrameLayout) rootView, flAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

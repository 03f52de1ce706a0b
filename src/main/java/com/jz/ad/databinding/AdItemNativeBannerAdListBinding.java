/*
 * Binds the ad_item_native_banner_ad_list layout, whose views are inflated straight into a
 * caller's parent rather than under a root of their own. The parent therefore becomes the
 * binding's root. bind requires three children inside it: an ATNativeAdView, a FrameLayout for
 * self-rendered content and a UMNNativeAdView.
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
import com.anythink.nativead.api.ATNativeAdView;
import com.jz.ad.R;
import com.ubixnow.adtype.nativead.api.UMNNativeAdView;

public final class AdItemNativeBannerAdListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final FrameLayout selfRenderView;

  @NonNull
  public final UMNNativeAdView ubixAdContainer;

  private AdItemNativeBannerAdListBinding(@NonNull View rootView, @NonNull ATNativeAdView adContainer, @NonNull FrameLayout selfRenderView, @NonNull UMNNativeAdView ubixAdContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.selfRenderView = selfRenderView;
    this.ubixAdContainer = ubixAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemNativeBannerAdListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can pass null despite the annotation, so this check throws at once with
    // "parent" rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, the inflater attaches the views to parent, so each call
    // adds another set of views to it.
    inflater.inflate(R.layout.ad_item_native_banner_ad_list, parent);
    // Because parent itself is bound, rather than a returned view, the root field is a plain View
    // and needs no cast.
    return bind(parent);
  }

  @NonNull
  public static AdItemNativeBannerAdListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ad_container, self_render_view, ubix_ad_container. The first one
      // that is absent ends the block and is the id named in the exception.
      id = R.id.ad_container;
      ATNativeAdView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.self_render_view;
      FrameLayout selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }

      id = R.id.ubix_ad_container;
      UMNNativeAdView ubixAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (ubixAdContainer == null) {
        break missingId;
      }

      return new AdItemNativeBannerAdListBinding((View) rootView, adContainer, selfRenderView, ubixAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

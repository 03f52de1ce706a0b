/*
 * Binds the ad_item_native_ad_list_topnon layout: a FrameLayout root that holds an ATNativeAdView
 * and a FrameLayout for self-rendered content. Both inflate overloads end in bind. bind looks up
 * every required child and either returns the binding or throws, naming the first id it could not
 * find.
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

public final class AdItemNativeAdListTopnonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final FrameLayout selfRenderView;

  private AdItemNativeAdListTopnonBinding(@NonNull FrameLayout rootView, @NonNull ATNativeAdView nativeAdView, @NonNull FrameLayout selfRenderView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.selfRenderView = selfRenderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemNativeAdListTopnonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdItemNativeAdListTopnonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout params from parent. Adding the view
    // afterwards keeps bind working on the inflated root, because inflating with attach true would
    // return parent instead.
    View root = inflater.inflate(R.layout.ad_item_native_ad_list_topnon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdItemNativeAdListTopnonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was sought, so
    // the code after the block can name it.
    missingId: {
      id = R.id.native_ad_view;
      ATNativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.self_render_view;
      FrameLayout selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AdItemNativeAdListTopnonBinding((FrameLayout) rootView, nativeAdView, selfRenderView);
    }
    // getResourceName turns the int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the captcha dialog layout. The root FrameLayout holds one BridgeX5WebView,
 * which bind finds by id. If that view is absent, binding fails with an exception naming the
 * resource.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.common.R;
import com.jz.common.webview.x5.BridgeX5WebView;

public final class CommonDialogH5CaptchaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BridgeX5WebView webView;

  private CommonDialogH5CaptchaBinding(@NonNull FrameLayout rootView, @NonNull BridgeX5WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogH5CaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogH5CaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root. Adding it manually when
    // attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_h5_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogH5CaptchaBinding bind(@NonNull View rootView) {
    int id;
    // The web view is the only required child. If it is not found, id still holds its id for the
    // message built after the block.
    missingId: {
      id = R.id.web_view;
      BridgeX5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This succeeds only when the layout's root is a FrameLayout and the web view exists under
      // it.
      return new CommonDialogH5CaptchaBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

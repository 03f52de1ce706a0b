/*
 * Binds the enterprise tips banner layout, whose root is a LinearLayout. Inflating hands the root
 * to bind, which requires two children by id, a close image and a content text view, and throws
 * with the name of the first one missing. The root also fills llEnterpriseView, so that field and
 * getRoot return the same view.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkTipsBannerEnterpriseSpecialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnterpriseClose;

  @NonNull
  public final LinearLayout llEnterpriseView;

  @NonNull
  public final TextView tvEnterpriseContent;

  private WorkTipsBannerEnterpriseSpecialViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEnterpriseClose, @NonNull LinearLayout llEnterpriseView,
      @NonNull TextView tvEnterpriseContent) {
    this.rootView = rootView;
    this.ivEnterpriseClose = ivEnterpriseClose;
    this.llEnterpriseView = llEnterpriseView;
    this.tvEnterpriseContent = tvEnterpriseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTipsBannerEnterpriseSpecialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTipsBannerEnterpriseSpecialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing true for attachToParent with a null parent
    // throws at the addView call.
    View root = inflater.inflate(R.layout.work_tips_banner_enterprise_special_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTipsBannerEnterpriseSpecialViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_enterprise_close;
      AppCompatImageView ivEnterpriseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseClose == null) {
        break missingId;
      }

      // No id is assigned before this cast, so if the root is not a LinearLayout the failure is a
      // ClassCastException, not the missing-view error.
      LinearLayout llEnterpriseView = (LinearLayout) rootView;

      id = R.id.tv_enterprise_content;
      // If only tv_enterprise_content is missing, id was just set to it, so the message names that
      // view rather than the close icon found earlier.
      TextView tvEnterpriseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseContent == null) {
        break missingId;
      }

      return new WorkTipsBannerEnterpriseSpecialViewBinding((LinearLayout) rootView,
          ivEnterpriseClose, llEnterpriseView, tvEnterpriseContent);
    }
    // Reached only after a failed lookup, with id holding the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

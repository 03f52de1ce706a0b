/*
 * Wraps the browse-recruit tip banner layout: its FrameLayout root plus a LinearLayout, a TextView
 * and an ImageView, each held in a final field. Both inflate overloads funnel into bind. bind
 * looks up each id in a fixed order, then either builds the holder through the private constructor
 * or throws, naming the first id it could not find. So a returned instance never holds a null
 * view.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/** Holds the views of work_tips_banner_browse_recruit_view. */
public final class WorkTipsBannerBrowseRecruitViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llParentBrowseRecruit;

  @NonNull
  public final TextView tvBrowseRecruit;

  @NonNull
  public final ImageView ivBrowseRecruitClose;

  private WorkTipsBannerBrowseRecruitViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llParentBrowseRecruit, @NonNull TextView tvBrowseRecruit, @NonNull ImageView ivBrowseRecruitClose) {
    this.rootView = rootView;
    this.llParentBrowseRecruit = llParentBrowseRecruit;
    this.tvBrowseRecruit = tvBrowseRecruit;
    this.ivBrowseRecruitClose = ivBrowseRecruitClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkTipsBannerBrowseRecruitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to derive layout params from and nothing is
    // attached. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkTipsBannerBrowseRecruitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned View is the layout root and not
    // the parent, while a given parent still supplies layout params. Attaching is done below
    // instead, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.work_tips_banner_browse_recruit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkTipsBannerBrowseRecruitViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks straight to the throw below, with id still holding
    // the id that was not found. Example: ll_parent_browse_recruit is found but tv_browse_recruit
    // is not, so id equals R.id.tv_browse_recruit at the break and the message names that entry.
    missingId: {
      id = R.id.ll_parent_browse_recruit;
      LinearLayout llParentBrowseRecruit = ViewBindings.findChildViewById(rootView, id);
      if (llParentBrowseRecruit == null) {
        break missingId;
      }

      id = R.id.tv_browse_recruit;
      TextView tvBrowseRecruit = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseRecruit == null) {
        break missingId;
      }

      id = R.id.iv_browse_recruit_close;
      ImageView ivBrowseRecruitClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowseRecruitClose == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a FrameLayout, even after all three
      // children were found.
      return new WorkTipsBannerBrowseRecruitViewBinding((FrameLayout) rootView, llParentBrowseRecruit, tvBrowseRecruit, ivBrowseRecruitClose);
    }
    // Resources.getResourceName turns the int id into its package:type/name form, so the message
    // names the entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

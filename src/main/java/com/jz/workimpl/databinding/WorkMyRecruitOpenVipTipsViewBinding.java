/*
 * Binds the three views of the work_my_recruit_open_vip_tips_view layout, whose root is a
 * JGJUILinearLayout, to typed fields. inflate creates the view and hands it to bind, which looks
 * up the two children by ID and uses the root itself for the third field.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.jgjui.layout.JGJUILinearLayout;
import com.jz.scaffold.textview.DrawableTextView;
import com.jz.workimpl.R;

/**
 * 我的招聘 - 开通 GPS - 提示
 */
public final class WorkMyRecruitOpenVipTipsViewBinding implements ViewBinding {

  @NonNull
  private final JGJUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGpsNotOpenClose;

  /**
   * Points to the same object as rootView: it is the root, not a child.
   */
  @NonNull
  public final JGJUILinearLayout llParentOpenVip;

  @NonNull
  public final DrawableTextView tvGoOpenGps;

  private WorkMyRecruitOpenVipTipsViewBinding(@NonNull JGJUILinearLayout rootView,
      @NonNull AppCompatImageView ivGpsNotOpenClose, @NonNull JGJUILinearLayout llParentOpenVip,
      @NonNull DrawableTextView tvGoOpenGps) {
    this.rootView = rootView;
    this.ivGpsNotOpenClose = ivGpsNotOpenClose;
    this.llParentOpenVip = llParentOpenVip;
    this.tvGoOpenGps = tvGoOpenGps;
  }

  @Override
  @NonNull
  public JGJUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMyRecruitOpenVipTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMyRecruitOpenVipTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed false so that the inflater returns the new root, which bind casts. Attaching, when
    // asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.work_my_recruit_open_vip_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMyRecruitOpenVipTipsViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_gps_not_open_close;
      AppCompatImageView ivGpsNotOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsNotOpenClose == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, since findChildViewById only
      // looks below the root. This cast throws ClassCastException if the root is another type,
      // before tv_go_open_gps is checked.
      JGJUILinearLayout llParentOpenVip = (JGJUILinearLayout) rootView;

      id = R.id.tv_go_open_gps;
      DrawableTextView tvGoOpenGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpenGps == null) {
        break missingId;
      }

      return new WorkMyRecruitOpenVipTipsViewBinding((JGJUILinearLayout) rootView, ivGpsNotOpenClose,
          llParentOpenVip, tvGoOpenGps);
    }
    // id still holds the ID that failed, either iv_gps_not_open_close or tv_go_open_gps, and it is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the work_activity_my_recruit layout, keeping its ConstraintLayout root and seven child
 * views, among them a FragmentContainerView, a JGJUITextView and three AppCompatImageViews. Both
 * inflate overloads funnel into bind. bind resolves each ID under the root in the order the fields
 * are listed and calls the private constructor only when none is missing.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.workimpl.R;

public final class WorkActivityMyRecruitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JGJUITextView btnPublish;

  /**
   * This class creates no fragment; it only exposes the container view, looked up by
   * R.id.container_fragment.
   */
  @NonNull
  public final FragmentContainerView containerFragment;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * tv_return is bound as an AppCompatImageView, the same class as ivHelp and ivPublish, so the
   * view with that ID must be one for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView tvReturn;

  @NonNull
  public final TextView tvTitle;

  private WorkActivityMyRecruitBinding(@NonNull ConstraintLayout rootView,
      @NonNull JGJUITextView btnPublish, @NonNull FragmentContainerView containerFragment,
      @NonNull AppCompatImageView ivHelp, @NonNull AppCompatImageView ivPublish,
      @NonNull RelativeLayout rlHead, @NonNull AppCompatImageView tvReturn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.containerFragment = containerFragment;
    this.ivHelp = ivHelp;
    this.ivPublish = ivPublish;
    this.rlHead = rlHead;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityMyRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityMyRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout root as the returned view,
    // which is what bind and getRoot rely on.
    View root = inflater.inflate(R.layout.work_activity_my_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityMyRecruitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so breaking out on a null leaves id pointing at the
    // first missing view and skips the rest.
    missingId: {
      id = R.id.btn_publish;
      JGJUITextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FragmentContainerView containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_return;
      AppCompatImageView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only built after all seven lookups succeed; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new WorkActivityMyRecruitBinding((ConstraintLayout) rootView, btnPublish,
          containerFragment, ivHelp, ivPublish, rlHead, tvReturn, tvTitle);
    }
    // For instance, if every view but tv_title is found, id is R.id.tv_title and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

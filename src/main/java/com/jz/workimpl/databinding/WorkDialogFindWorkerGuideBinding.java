/*
 * Binds the work_dialog_find_worker_guide layout: a close icon, a title image, a bean count, a
 * tips text, four item texts and a jump action under a LinearLayout root. Both inflate overloads
 * pass the inflated root to bind, which checks nine ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Because the constructor is private and all
 * fields final, every instance carries all nine views.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

public final class WorkDialogFindWorkerGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuideTitle;

  @NonNull
  public final TextView tvGuideBeanCount;

  @NonNull
  public final TextView tvGuideTips;

  @NonNull
  public final TextView tvItemFour;

  @NonNull
  public final TextView tvItemOne;

  @NonNull
  public final TextView tvItemThree;

  @NonNull
  public final TextView tvItemTwo;

  @NonNull
  public final TextView tvJumpButton;

  /**
   * The nine view arguments, seven of them TextView, are positional; the call in bind must keep
   * them in field order, since a swap would still compile.
   */
  private WorkDialogFindWorkerGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivGuideTitle, @NonNull TextView tvGuideBeanCount, @NonNull TextView tvGuideTips, @NonNull TextView tvItemFour, @NonNull TextView tvItemOne, @NonNull TextView tvItemThree, @NonNull TextView tvItemTwo, @NonNull TextView tvJumpButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGuideTitle = ivGuideTitle;
    this.tvGuideBeanCount = tvGuideBeanCount;
    this.tvGuideTips = tvGuideTips;
    this.tvItemFour = tvItemFour;
    this.tvItemOne = tvItemOne;
    this.tvItemThree = tvItemThree;
    this.tvItemTwo = tvItemTwo;
    this.tvJumpButton = tvJumpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogFindWorkerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogFindWorkerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; the returned view is the layout root because
    // attach is false.
    View root = inflater.inflate(R.layout.work_dialog_find_worker_guide, parent, false);
    // A true flag with no parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogFindWorkerGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup; its id is stored beforehand so that a missing close icon is what
      // the message names.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_title;
      ImageView ivGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_bean_count;
      TextView tvGuideBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      // The item checks run four, one, three, two rather than one to four, so with tv_item_one and
      // tv_item_four both missing the message names tv_item_four.
      id = R.id.tv_item_four;
      TextView tvItemFour = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFour == null) {
        break missingId;
      }

      id = R.id.tv_item_one;
      TextView tvItemOne = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOne == null) {
        break missingId;
      }

      id = R.id.tv_item_three;
      TextView tvItemThree = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThree == null) {
        break missingId;
      }

      id = R.id.tv_item_two;
      TextView tvItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTwo == null) {
        break missingId;
      }

      id = R.id.tv_jump_button;
      TextView tvJumpButton = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires a LinearLayout root.
      return new WorkDialogFindWorkerGuideBinding((LinearLayout) rootView, ivClose, ivGuideTitle, tvGuideBeanCount, tvGuideTips, tvItemFour, tvItemOne, tvItemThree, tvItemTwo, tvJumpButton);
    }
    // Reached only by a break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

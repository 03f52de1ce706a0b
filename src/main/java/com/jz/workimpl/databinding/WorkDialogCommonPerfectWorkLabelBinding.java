/*
 * Binds the work_dialog_common_perfect_work_label layout to final fields under a LinearLayout
 * root: two Buttons, an EnterpriseRecruitLabelLayout, a RelativeLayout and a title TextView.
 * inflate turns the resource into a view tree and passes it to bind. bind resolves each child by
 * id in the order the fields are declared and throws on the first one it cannot find, so callers
 * never receive a partly filled binding.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.workimpl.ui.publishrecruit.widget.EnterpriseRecruitLabelLayout;
import com.jz.workimpl.R;

public final class WorkDialogCommonPerfectWorkLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTopEnd;

  @NonNull
  public final Button btTopStart;

  @NonNull
  public final EnterpriseRecruitLabelLayout labelLayout;

  @NonNull
  public final RelativeLayout rvContentTop;

  @NonNull
  public final TextView tvTopTitle;

  private WorkDialogCommonPerfectWorkLabelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btTopEnd, @NonNull Button btTopStart,
      @NonNull EnterpriseRecruitLabelLayout labelLayout, @NonNull RelativeLayout rvContentTop,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btTopEnd = btTopEnd;
    this.btTopStart = btTopStart;
    this.labelLayout = labelLayout;
    this.rvContentTop = rvContentTop;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogCommonPerfectWorkLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogCommonPerfectWorkLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the root receives layout
    // parameters generated by the parent. Attaching, when requested, is done explicitly below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.work_dialog_common_perfect_work_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogCommonPerfectWorkLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one throw path serve all five lookups. For example, a missing
    // label_layout breaks out with id set to R.id.label_layout after both buttons were found.
    missingId: {
      id = R.id.bt_top_end;
      Button btTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (btTopEnd == null) {
        break missingId;
      }

      id = R.id.bt_top_start;
      Button btTopStart = ViewBindings.findChildViewById(rootView, id);
      if (btTopStart == null) {
        break missingId;
      }

      id = R.id.label_layout;
      EnterpriseRecruitLabelLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      // rv_content_top is assigned to a RelativeLayout variable, so a view of an unrelated class
      // under this id fails with ClassCastException rather than producing null.
      id = R.id.rv_content_top;
      RelativeLayout rvContentTop = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTop == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new WorkDialogCommonPerfectWorkLabelBinding((LinearLayout) rootView, btTopEnd,
          btTopStart, labelLayout, rvContentTop, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of the work_item_enterprise_recruit_labels
 * layout, whose root is a LinearLayout. inflate creates the tree and passes it to bind, which
 * looks each child up by id and creates the binding only if all are found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkItemEnterpriseRecruitLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RecyclerView rvLabelTips;

  @NonNull
  public final TextView tvLabelMulti;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvNotFill;

  private WorkItemEnterpriseRecruitLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLabel, @NonNull RecyclerView rvLabelTips,
      @NonNull TextView tvLabelMulti, @NonNull TextView tvLabelTitle, @NonNull TextView tvNotFill) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.rvLabelTips = rvLabelTips;
    this.tvLabelMulti = tvLabelMulti;
    this.tvLabelTitle = tvLabelTitle;
    this.tvNotFill = tvNotFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkItemEnterpriseRecruitLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkItemEnterpriseRecruitLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root; when attachToParent is true the
    // root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.work_item_enterprise_recruit_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkItemEnterpriseRecruitLabelsBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.rv_label_tips;
      RecyclerView rvLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelTips == null) {
        break missingId;
      }

      id = R.id.tv_label_multi;
      TextView tvLabelMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMulti == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_fill;
      TextView tvNotFill = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFill == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new WorkItemEnterpriseRecruitLabelsBinding((LinearLayout) rootView, llLabel,
          rvLabelTips, tvLabelMulti, tvLabelTitle, tvNotFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

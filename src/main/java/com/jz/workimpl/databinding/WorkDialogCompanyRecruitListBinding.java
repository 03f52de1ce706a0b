/*
 * Binds the work_dialog_company_recruit_list layout, whose ConstraintLayout root contains an
 * enterprise card, two images, a MaxHeightRecyclerView and three TextViews. inflate builds the
 * tree and passes it to bind, and bind resolves seven children by id. The root is exposed twice,
 * through getRoot and through the public rootLayout field, and both refer to the same object. A
 * missing child stops bind with an exception naming that child's id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.basic.widget.MaxHeightRecyclerView;
import com.jz.workimpl.R;

public final class WorkDialogCompanyRecruitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardEnterprise;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnterpriseBuild;

  /**
   * Same object as the private rootView and the value returned by getRoot; it is not looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseNumInfo;

  @NonNull
  public final TextView workTextview2;

  private WorkDialogCompanyRecruitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardEnterprise, @NonNull ImageView ivClose,
      @NonNull ImageView ivEnterpriseBuild, @NonNull ConstraintLayout rootLayout,
      @NonNull MaxHeightRecyclerView rvList, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvEnterpriseNumInfo, @NonNull TextView workTextview2) {
    this.rootView = rootView;
    this.cardEnterprise = cardEnterprise;
    this.ivClose = ivClose;
    this.ivEnterpriseBuild = ivEnterpriseBuild;
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseNumInfo = tvEnterpriseNumInfo;
    this.workTextview2 = workTextview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDialogCompanyRecruitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogCompanyRecruitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout parameters are used here, and attaching is left to the flag. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.work_dialog_company_recruit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogCompanyRecruitListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id tracks the current one. If iv_enterprise_build is
    // missing, for example, card_enterprise and iv_close have already been found, but the
    // exception names iv_enterprise_build.
    missingId: {
      id = R.id.card_enterprise;
      ConstraintLayout cardEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterprise == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_build;
      ImageView ivEnterpriseBuild = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseBuild == null) {
        break missingId;
      }

      // The root view itself is bound as rootLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches only beneath rootView, so the root itself could
      // not be found that way and is taken by the cast just above instead.
      id = R.id.rv_list;
      MaxHeightRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_num_info;
      TextView tvEnterpriseNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseNumInfo == null) {
        break missingId;
      }

      id = R.id.work_textview2;
      TextView workTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (workTextview2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout already failed at the earlier cast, so this second
      // cast cannot throw.
      return new WorkDialogCompanyRecruitListBinding((ConstraintLayout) rootView, cardEnterprise,
          ivClose, ivEnterpriseBuild, rootLayout, rvList, tvEnterpriseName, tvEnterpriseNumInfo,
          workTextview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_common_terms_manage: an add button, an empty-state frame, a list, and an included
 * title bar wrapped in its own HeadRightTextBinding. inflate always goes through bind, which
 * checks the four IDs in order and throws with the first missing one. The title bar's inner views
 * are then checked by HeadRightTextBinding.bind.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class ActivityCommonTermsManageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final RecyclerView rvTermsManage;

  @NonNull
  public final HeadRightTextBinding titleLayout;

  private ActivityCommonTermsManageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd, @NonNull FrameLayout flEmpty, @NonNull RecyclerView rvTermsManage, @NonNull HeadRightTextBinding titleLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.flEmpty = flEmpty;
    this.rvTermsManage = rvTermsManage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTermsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTermsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_common_terms_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTermsManageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    // Example: a missing list reports the resource name of R.id.rv_terms_manage.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.rv_terms_manage;
      RecyclerView rvTermsManage = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsManage == null) {
        break missingId;
      }

      // The included layout is found as a plain View by its include ID and must exist before its
      // inner binding is built.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Nested bind of the title bar. If one of its own views is missing, it throws from there
      // instead of from this method.
      HeadRightTextBinding binding_titleLayout = HeadRightTextBinding.bind(titleLayout);

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException.
      return new ActivityCommonTermsManageBinding((LinearLayout) rootView, btnAdd, flEmpty, rvTermsManage, binding_titleLayout);
    }
    // Only reached through a break: converts the saved int ID back to its resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three views that activity_contact_record_more_job must contain.
 * inflate builds the layout and passes its root to bind, which searches the root's descendants for
 * each ID. The binding is constructed only if every search succeeds, and bind throws as soon as
 * one fails.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.torlanex.jlongg.R;

/**
 * Holds the views of activity_contact_record_more_job: title bar, the contact name and the job list.
 */
public final class ActivityContactRecordMoreJobBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView titleLayout;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final CommonRefreshLayoutContainer commonRefreshView;

  private ActivityContactRecordMoreJobBinding(@NonNull LinearLayout rootView, @NonNull NavbarView titleLayout, @NonNull TextView userNickName, @NonNull CommonRefreshLayoutContainer commonRefreshView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.userNickName = userNickName;
    this.commonRefreshView = commonRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactRecordMoreJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactRecordMoreJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes the layout params. With attachToParent true
    // the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_contact_record_more_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactRecordMoreJobBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss. Example: if both user_nick_name and
    // common_refresh_view are absent, only user_nick_name is reported, because id still holds it
    // when the block is left.
    missingId: {
      id = R.id.title_layout;
      NavbarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.common_refresh_view;
      CommonRefreshLayoutContainer commonRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshView == null) {
        break missingId;
      }

      // Success path: all views found. The root must be a LinearLayout or the cast fails.
      return new ActivityContactRecordMoreJobBinding((LinearLayout) rootView, titleLayout, userNickName, commonRefreshView);
    }
    // The numeric ID left in id is turned into its resource name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

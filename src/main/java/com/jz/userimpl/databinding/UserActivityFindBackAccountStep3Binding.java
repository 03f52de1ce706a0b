/*
 * Keeps typed references to the user_activity_find_back_account_step3 layout: a NavbarView, a
 * LinearLayout, a RecyclerView, and the head and bottom includes, each wrapped in its own binding.
 * inflate always inflates without attaching and adds the root to parent itself when asked. It then
 * calls bind, which finds each id in turn and either returns a holder or throws
 * NullPointerException naming the first missing id.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.userimpl.R;

public final class UserActivityFindBackAccountStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView viewTitleBar;

  @NonNull
  public final UserIncludeFindBackAccountHeadBinding head;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final UserIncludeFindBackAccountBottomBinding bottom;

  /**
   * Private, so only bind creates instances, after its checks.
   */
  private UserActivityFindBackAccountStep3Binding(@NonNull LinearLayout rootView, @NonNull NavbarView viewTitleBar, @NonNull UserIncludeFindBackAccountHeadBinding head, @NonNull LinearLayout llSwitch, @NonNull RecyclerView rvFunction, @NonNull UserIncludeFindBackAccountBottomBinding bottom) {
    this.rootView = rootView;
    this.viewTitleBar = viewTitleBar;
    this.head = head;
    this.llSwitch = llSwitch;
    this.rvFunction = rvFunction;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFindBackAccountStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFindBackAccountStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, even though attaching happens
    // separately.
    View root = inflater.inflate(R.layout.user_activity_find_back_account_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFindBackAccountStep3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below.
    missingId: {
      id = R.id.view_title_bar;
      NavbarView viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.head;
      View head_ = ViewBindings.findChildViewById(rootView, id);
      if (head_ == null) {
        break missingId;
      }
      // The include's root view becomes a head binding, and that binding's bind resolves its inner
      // views.
      UserIncludeFindBackAccountHeadBinding head = UserIncludeFindBackAccountHeadBinding.bind(head_);

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom_ = ViewBindings.findChildViewById(rootView, id);
      if (bottom_ == null) {
        break missingId;
      }
      // Same pattern for the bottom include.
      UserIncludeFindBackAccountBottomBinding bottom = UserIncludeFindBackAccountBottomBinding.bind(bottom_);

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new UserActivityFindBackAccountStep3Binding((LinearLayout) rootView, viewTitleBar, head, llSwitch, rvFunction, bottom);
    }
    // Example: if ll_switch is absent, id is R.id.ll_switch here and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

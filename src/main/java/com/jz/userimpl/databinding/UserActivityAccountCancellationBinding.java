/*
 * Holds typed references to the five required views of the user_activity_account_cancellation
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks up each id
 * under the root in a fixed order. bind builds the holder only when all five views are found;
 * otherwise it throws NullPointerException with the resource name of the first id not found.
 * Callers keep the returned object and read its final fields instead of calling findViewById
 * themselves.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.userimpl.R;

public final class UserActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RecyclerView rvReasonView;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final TextView btnApply;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private UserActivityAccountCancellationBinding(@NonNull LinearLayout rootView, @NonNull NavbarView navbarView, @NonNull TextView tvContent, @NonNull RecyclerView rvReasonView, @NonNull EditText etOther, @NonNull TextView btnApply) {
    this.rootView = rootView;
    this.navbarView = navbarView;
    this.tvContent = tvContent;
    this.rvReasonView = rvReasonView;
    this.etOther = etOther;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, addView adds the root
    // afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rv_reason_view;
      RecyclerView rvReasonView = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonView == null) {
        break missingId;
      }

      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserActivityAccountCancellationBinding((LinearLayout) rootView, navbarView, tvContent, rvReasonView, etOther, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

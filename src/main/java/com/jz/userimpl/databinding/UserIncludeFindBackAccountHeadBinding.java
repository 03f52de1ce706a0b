/*
 * Wraps the user_include_find_back_account_head layout, a LinearLayout root with two required
 * TextViews, telephone_text and tv_question. Both inflate overloads feed bind, which checks the
 * two ids in that order and builds the holder only when both exist.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.userimpl.R;

public final class UserIncludeFindBackAccountHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView telephoneText;

  @NonNull
  public final TextView tvQuestion;

  private UserIncludeFindBackAccountHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView telephoneText, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.telephoneText = telephoneText;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIncludeFindBackAccountHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIncludeFindBackAccountHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.user_include_find_back_account_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIncludeFindBackAccountHeadBinding bind(@NonNull View rootView) {
    int id;
    // telephone_text is checked first, so if both views are absent the exception names
    // telephone_text, not tv_question.
    missingId: {
      id = R.id.telephone_text;
      TextView telephoneText = ViewBindings.findChildViewById(rootView, id);
      if (telephoneText == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Both lookups passed. The root must be a LinearLayout for this cast to hold.
      return new UserIncludeFindBackAccountHeadBinding((LinearLayout) rootView, telephoneText, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the user_include_find_back_account_bottom layout, a FrameLayout holding one required
 * Button, in a typed holder. inflate always ends in bind, which looks up btn_bottom below the root
 * and either builds the holder or throws naming that id.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.userimpl.R;

public final class UserIncludeFindBackAccountBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBottom;

  private UserIncludeFindBackAccountBottomBinding(@NonNull FrameLayout rootView, @NonNull Button btnBottom) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIncludeFindBackAccountBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIncludeFindBackAccountBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the method always gets the FrameLayout root
    // back rather than the parent.
    View root = inflater.inflate(R.layout.user_include_find_back_account_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIncludeFindBackAccountBottomBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports btn_bottom.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout.
      return new UserIncludeFindBackAccountBottomBinding((FrameLayout) rootView, btnBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

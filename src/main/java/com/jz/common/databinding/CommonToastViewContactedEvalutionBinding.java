/*
 * View binding for the evaluation toast layout. bind finds the integral-number TextView under the
 * root LinearLayout. If that view is missing, binding stops with an exception naming it, so the
 * field is never null.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.common.R;

public final class CommonToastViewContactedEvalutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntegralNum;

  private CommonToastViewContactedEvalutionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIntegralNum) {
    this.rootView = rootView;
    this.tvIntegralNum = tvIntegralNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastViewContactedEvalutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastViewContactedEvalutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and bind gets its own root. Using attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_toast_view_contacted_evalution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastViewContactedEvalutionBinding bind(@NonNull View rootView) {
    int id;
    // The id is saved before the lookup, so the exception after the block can name the missing
    // view's resource.
    missingId: {
      id = R.id.tv_integral_num;
      TextView tvIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralNum == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new CommonToastViewContactedEvalutionBinding((LinearLayout) rootView, tvIntegralNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

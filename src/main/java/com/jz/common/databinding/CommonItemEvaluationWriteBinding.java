/*
 * View binding for the evaluation write item, whose whole layout is a single TextView. bind
 * performs no id lookups and simply wraps the root.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jz.common.R;

public final class CommonItemEvaluationWriteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CommonItemEvaluationWriteBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemEvaluationWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached. When attachToParent is true it is added manually, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_item_evaluation_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemEvaluationWriteBinding bind(@NonNull View rootView) {
    // A null argument fails right away with a NullPointerException naming rootView, rather than at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a TextView makes this cast throw.
    return new CommonItemEvaluationWriteBinding((TextView) rootView);
  }
}

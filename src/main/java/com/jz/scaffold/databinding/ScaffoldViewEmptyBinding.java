/*
 * Binds the scaffold_view_empty layout: a LinearLayout root with an image, a tips text and a
 * button that is a TextView. The inflate methods inflate without attaching, add the root to the
 * parent only when attachToParent is true, and pass it to bind. bind looks up the three views by
 * ID in order and throws a NullPointerException naming the first missing one.
 */
package com.jz.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.R;

public final class ScaffoldViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView btnEmptyButton;

  private ScaffoldViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyTips, @NonNull TextView btnEmptyButton) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmptyTips = tvEmptyTips;
    this.btnEmptyButton = btnEmptyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scaffold_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the failing ID. With iv_empty missing, the
    // message names iv_empty even if the other two are also absent.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.btn_empty_button;
      TextView btnEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyButton == null) {
        break missingId;
      }

      return new ScaffoldViewEmptyBinding((LinearLayout) rootView, ivEmpty, tvEmptyTips, btnEmptyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

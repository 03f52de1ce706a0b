/*
 * Binds the views of the user_cell_comon_func_of_mine layout to typed fields, so callers skip
 * repeated lookups. Both inflate overloads end in bind. bind finds six required children under the
 * root and builds the holder through the private constructor. A missing child aborts binding with
 * an exception that names its resource. The root and the fields are fixed once built, so each
 * instance maps exactly one inflated view tree.
 */
package com.jz.userimpl.databinding;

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
import com.jz.userimpl.R;

public final class UserCellComonFuncOfMineBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the layout's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconCenter;

  @NonNull
  public final ImageView ivIconTopLeft;

  @NonNull
  public final ImageView ivIconTopRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final View vRedDot;

  private UserCellComonFuncOfMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconCenter, @NonNull ImageView ivIconTopLeft, @NonNull ImageView ivIconTopRight, @NonNull TextView tvName, @NonNull TextView tvSubscript, @NonNull View vRedDot) {
    this.rootView = rootView;
    this.ivIconCenter = ivIconCenter;
    this.ivIconTopLeft = ivIconTopLeft;
    this.ivIconTopRight = ivIconTopRight;
    this.tvName = tvName;
    this.tvSubscript = tvSubscript;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCellComonFuncOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCellComonFuncOfMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants to attach, so the returned view
    // is the layout root and not the parent. The parent still supplies layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_cell_comon_func_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCellComonFuncOfMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first required view that
    // was not found. For example, with tv_name and v_red_dot both absent, the message names
    // tv_name.
    missingId: {
      id = R.id.iv_icon_center;
      ImageView ivIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCenter == null) {
        break missingId;
      }

      id = R.id.iv_icon_top_left;
      ImageView ivIconTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_icon_top_right;
      ImageView ivIconTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTopRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails if the given root is not a
      // ConstraintLayout.
      return new UserCellComonFuncOfMineBinding((ConstraintLayout) rootView, ivIconCenter, ivIconTopLeft, ivIconTopRight, tvName, tvSubscript, vRedDot);
    }
    // Turns the numeric id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

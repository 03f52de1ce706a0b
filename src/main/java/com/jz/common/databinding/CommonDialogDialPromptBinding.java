/*
 * Binds the common_dialog_dial_prompt layout: a ConstraintLayout root with eleven named children,
 * among them two ConstraintLayout containers, an image view, several text views and a plain View.
 * Callers get an instance from either inflate overload, or from bind on an existing tree. bind
 * checks all eleven ids in declaration order, and the private constructor runs only once each has
 * been found, so no public field is ever null. The first absent id aborts construction with a
 * NullPointerException that carries its resource name.
 */
package com.jz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.R;
import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.textview.CustomBoldTextView;

public final class CommonDialogDialPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than a button class, so any listener or state is set on the
   * container view itself.
   */
  @NonNull
  public final ConstraintLayout btnPrivateDialing;

  @NonNull
  public final CustomBoldTextView btnPrivateText;

  @NonNull
  public final ConstraintLayout btnRealDialing;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvGoModifyPrivateDialing;

  @NonNull
  public final CustomBoldTextView tvRealTitle;

  /**
   * Typed as the scaffold library's JGJUITextView, so the lookup throws a ClassCastException if
   * tv_tip_bottom_get_real_num is an ordinary TextView in the layout.
   */
  @NonNull
  public final JGJUITextView tvTipBottomGetRealNum;

  @NonNull
  public final AppCompatTextView tvTipsCall;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  @NonNull
  public final JGJUITextView tvTipsReal;

  /**
   * Declared as a plain View, so any widget class under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private CommonDialogDialPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPrivateDialing, @NonNull CustomBoldTextView btnPrivateText,
      @NonNull ConstraintLayout btnRealDialing, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvGoModifyPrivateDialing, @NonNull CustomBoldTextView tvRealTitle,
      @NonNull JGJUITextView tvTipBottomGetRealNum, @NonNull AppCompatTextView tvTipsCall,
      @NonNull AppCompatTextView tvTipsContent, @NonNull JGJUITextView tvTipsReal,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnPrivateDialing = btnPrivateDialing;
    this.btnPrivateText = btnPrivateText;
    this.btnRealDialing = btnRealDialing;
    this.ivClose = ivClose;
    this.tvGoModifyPrivateDialing = tvGoModifyPrivateDialing;
    this.tvRealTitle = tvRealTitle;
    this.tvTipBottomGetRealNum = tvTipBottomGetRealNum;
    this.tvTipsCall = tvTipsCall;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsReal = tvTipsReal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the root has no layout params and is not attached until the caller adds
   * it.
   */
  @NonNull
  public static CommonDialogDialPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false and adds the root manually when attachToParent is
   * true; in that case parent must be non-null, or addView throws.
   */
  @NonNull
  public static CommonDialogDialPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_dial_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return statement throws after all
   * lookups succeed.
   */
  @NonNull
  public static CommonDialogDialPromptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_private_dialing;
      ConstraintLayout btnPrivateDialing = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateDialing == null) {
        break missingId;
      }

      id = R.id.btn_private_text;
      CustomBoldTextView btnPrivateText = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivateText == null) {
        break missingId;
      }

      id = R.id.btn_real_dialing;
      ConstraintLayout btnRealDialing = ViewBindings.findChildViewById(rootView, id);
      if (btnRealDialing == null) {
        break missingId;
      }

      // iv_close is also bound by other layouts in this package. The lookup is scoped to this
      // root's descendants, so only the icon inside this tree is found.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go_modify_private_dialing;
      AppCompatTextView tvGoModifyPrivateDialing = ViewBindings.findChildViewById(rootView, id);
      if (tvGoModifyPrivateDialing == null) {
        break missingId;
      }

      id = R.id.tv_real_title;
      CustomBoldTextView tvRealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_bottom_get_real_num;
      JGJUITextView tvTipBottomGetRealNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBottomGetRealNum == null) {
        break missingId;
      }

      id = R.id.tv_tips_call;
      AppCompatTextView tvTipsCall = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCall == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      AppCompatTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_real;
      JGJUITextView tvTipsReal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CommonDialogDialPromptBinding((ConstraintLayout) rootView, btnPrivateDialing,
          btnPrivateText, btnRealDialing, ivClose, tvGoModifyPrivateDialing, tvRealTitle,
          tvTipBottomGetRealNum, tvTipsCall, tvTipsContent, tvTipsReal, viewLine);
    }
    // For example, if tv_tips_call is the first absent id, lookups stop there, and the message
    // names that id as package:id/tv_tips_call even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog layout work_dialog_private_dialing and exposes its root ConstraintLayout plus
 * eleven child views as final fields. Both inflate overloads end in bind. bind looks up every
 * child by id in a fixed order and constructs the binding only once all eleven are found. So a
 * binding never holds a null view, and a missing id aborts with an exception naming that id. The
 * instance keeps no other state, so callers hold on to it for as long as they use the views.
 */
package com.jz.workimpl.databinding;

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

import com.jz.scaffold.jgjui.layout.JGJUITextView;
import com.jz.scaffold.textview.CustomBoldTextView;
import com.jz.workimpl.R;

public final class WorkDialogPrivateDialingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final JGJUITextView tvTipBottomGetRealNum;

  @NonNull
  public final AppCompatTextView tvTipsCall;

  @NonNull
  public final AppCompatTextView tvTipsContent;

  @NonNull
  public final JGJUITextView tvTipsReal;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private WorkDialogPrivateDialingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPrivateDialing, @NonNull CustomBoldTextView btnPrivateText,
      @NonNull ConstraintLayout btnRealDialing, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvGoModifyPrivateDialing,
      @NonNull CustomBoldTextView tvRealTitle, @NonNull JGJUITextView tvTipBottomGetRealNum,
      @NonNull AppCompatTextView tvTipsCall, @NonNull AppCompatTextView tvTipsContent,
      @NonNull JGJUITextView tvTipsReal, @NonNull View viewLine) {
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

  @NonNull
  public static WorkDialogPrivateDialingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDialogPrivateDialingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are computed against it, but attachment is
    // always false here, which makes the call return the layout's own root rather than parent;
    // adding is done separately below.
    View root = inflater.inflate(R.layout.work_dialog_private_dialing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDialogPrivateDialingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the id that failed; reaching the return inside the block means every view was found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the first missing view;
      // for example, if btn_private_dialing is found but btn_private_text is not, the exception
      // names btn_private_text and no later ids are looked up.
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

      // The cast assumes the bound view is a ConstraintLayout; any other root type fails here with
      // a ClassCastException even though all children were found.
      return new WorkDialogPrivateDialingBinding((ConstraintLayout) rootView, btnPrivateDialing,
          btnPrivateText, btnRealDialing, ivClose, tvGoModifyPrivateDialing, tvRealTitle,
          tvTipBottomGetRealNum, tvTipsCall, tvTipsContent, tvTipsReal, viewLine);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of a layout with a title, a content text and edit box,
 * a location row with a close icon, an arrow group and a divider. The two inflate overloads share
 * one path: the layout is inflated, optionally attached, then handed to bind. bind resolves each
 * child by id in a fixed order and builds the binding only when every lookup succeeds. Otherwise
 * it throws with the name of the first absent id, so a layout change that drops or renames one of
 * these ids surfaces at bind time, not later as a null field.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkLayoutPublishRecruitmentCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivLocationClose;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind after all ten lookups have succeeded, so every field set here is
   * non-null.
   */
  private WorkLayoutPublishRecruitmentCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clText,
      @NonNull EditText etContent, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivLocationClose, @NonNull LinearLayout llArrow,
      @NonNull TextView tvContent, @NonNull TextView tvLocation, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.clText = clText;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivLocationClose = ivLocationClose;
    this.llArrow = llArrow;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutPublishRecruitmentCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLayoutPublishRecruitmentCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is used only for layout params. Attaching happens in the
    // single addView call below, so passing true with a null parent is not supported.
    View root = inflater.inflate(R.layout.work_layout_publish_recruitment_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkLayoutPublishRecruitmentCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is assigned before each lookup, so after any break it identifies the missing
    // view. For example, if cl_text is absent, cl_location has already resolved, id holds cl_text,
    // and that name goes into the message.
    missingId: {
      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_location_close;
      AppCompatImageView ivLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationClose == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type that getRoot declares; a layout with a
      // different root type fails here.
      return new WorkLayoutPublishRecruitmentCustomBinding((LinearLayout) rootView, clLocation,
          clText, etContent, ivArrow, ivLocationClose, llArrow, tvContent, tvLocation, tvTitle,
          viewLine);
    }
    // Resolves the numeric id to its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

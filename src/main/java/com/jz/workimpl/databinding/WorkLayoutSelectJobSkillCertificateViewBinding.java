/*
 * Gives typed access to the views of a skill-certificate selection layout: a tag flow of skills, a
 * hint, a title and a divider. inflate builds the layout and calls bind, which finds all four
 * children by id. bind returns a binding only when every child exists and otherwise throws, naming
 * the first missing id.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.tagflow.TagFlowLayout;
import com.jz.workimpl.R;

public final class WorkLayoutSelectJobSkillCertificateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tfSelectSkill;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so the lookup matches any view type carrying this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so the
   * fields are never null.
   */
  private WorkLayoutSelectJobSkillCertificateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tfSelectSkill, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tfSelectSkill = tfSelectSkill;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutSelectJobSkillCertificateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLayoutSelectJobSkillCertificateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.work_layout_select_job_skill_certificate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkLayoutSelectJobSkillCertificateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Since id is set before each search, a break leaves it pointing at the first view not found,
    // and that id is the one reported below.
    missingId: {
      id = R.id.tf_select_skill;
      TagFlowLayout tfSelectSkill = ViewBindings.findChildViewById(rootView, id);
      if (tfSelectSkill == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new WorkLayoutSelectJobSkillCertificateViewBinding((LinearLayout) rootView,
          tfSelectSkill, tvHint, tvTitle, viewLine);
    }
    // Converts the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

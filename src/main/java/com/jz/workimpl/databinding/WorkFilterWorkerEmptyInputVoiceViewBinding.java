/*
 * Binds the views of the layout work_filter_worker_empty_input_voice_view after they have been
 * inflated directly into a caller-supplied parent. These are three JGJUIConstraintLayout
 * containers, three arrow images, a voice-input image and three text views. The root here is a
 * plain View and, when created through inflate, is the parent itself. bind resolves all ten
 * children by id in order and builds the binding only if each one is found, otherwise throwing
 * with the missing id's name. inflate always requires a parent, since the views are added straight
 * into it.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.jgjui.layout.JGJUIConstraintLayout;
import com.jz.workimpl.R;

import java.util.Objects;

public final class WorkFilterWorkerEmptyInputVoiceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JGJUIConstraintLayout clStaffCompose;

  @NonNull
  public final JGJUIConstraintLayout clWorkArea;

  @NonNull
  public final JGJUIConstraintLayout clWorkType;

  @NonNull
  public final ImageView ivStaffComposeArrow;

  @NonNull
  public final AppCompatImageView ivVoiceInput;

  @NonNull
  public final ImageView ivWorkAreaArrow;

  @NonNull
  public final ImageView ivWorkTypeArrow;

  @NonNull
  public final TextView tvStaffCompose;

  @NonNull
  public final TextView tvWorkArea;

  @NonNull
  public final TextView tvWorkType;

  private WorkFilterWorkerEmptyInputVoiceViewBinding(@NonNull View rootView,
      @NonNull JGJUIConstraintLayout clStaffCompose, @NonNull JGJUIConstraintLayout clWorkArea,
      @NonNull JGJUIConstraintLayout clWorkType, @NonNull ImageView ivStaffComposeArrow,
      @NonNull AppCompatImageView ivVoiceInput, @NonNull ImageView ivWorkAreaArrow,
      @NonNull ImageView ivWorkTypeArrow, @NonNull TextView tvStaffCompose,
      @NonNull TextView tvWorkArea, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.clStaffCompose = clStaffCompose;
    this.clWorkArea = clWorkArea;
    this.clWorkType = clWorkType;
    this.ivStaffComposeArrow = ivStaffComposeArrow;
    this.ivVoiceInput = ivVoiceInput;
    this.ivWorkAreaArrow = ivWorkAreaArrow;
    this.ivWorkTypeArrow = ivWorkTypeArrow;
    this.tvStaffCompose = tvStaffCompose;
    this.tvWorkArea = tvWorkArea;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; after inflate that is parent, which also keeps any children
    // it had before.
    return rootView;
  }

  @NonNull
  public static WorkFilterWorkerEmptyInputVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and the call's return value is not needed.
    inflater.inflate(R.layout.work_filter_worker_empty_input_voice_view, parent);
    // Binds parent rather than a separate inflated root, so the lookups search all of parent's
    // children, including ones that were there before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static WorkFilterWorkerEmptyInputVoiceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break carries the missing view's id down to the error path;
    // for instance, a missing iv_voice_input means the three containers and the staff-compose
    // arrow were found, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.cl_staff_compose;
      JGJUIConstraintLayout clStaffCompose = ViewBindings.findChildViewById(rootView, id);
      if (clStaffCompose == null) {
        break missingId;
      }

      id = R.id.cl_work_area;
      JGJUIConstraintLayout clWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (clWorkArea == null) {
        break missingId;
      }

      id = R.id.cl_work_type;
      JGJUIConstraintLayout clWorkType = ViewBindings.findChildViewById(rootView, id);
      if (clWorkType == null) {
        break missingId;
      }

      id = R.id.iv_staff_compose_arrow;
      ImageView ivStaffComposeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffComposeArrow == null) {
        break missingId;
      }

      id = R.id.iv_voice_input;
      AppCompatImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceInput == null) {
        break missingId;
      }

      id = R.id.iv_work_area_arrow;
      ImageView ivWorkAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkAreaArrow == null) {
        break missingId;
      }

      id = R.id.iv_work_type_arrow;
      ImageView ivWorkTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkTypeArrow == null) {
        break missingId;
      }

      id = R.id.tv_staff_compose;
      TextView tvStaffCompose = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffCompose == null) {
        break missingId;
      }

      id = R.id.tv_work_area;
      TextView tvWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkArea == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any view type can be bound as long as all ten ids
      // resolve under it.
      return new WorkFilterWorkerEmptyInputVoiceViewBinding(rootView, clStaffCompose, clWorkArea,
          clWorkType, ivStaffComposeArrow, ivVoiceInput, ivWorkAreaArrow, ivWorkTypeArrow,
          tvStaffCompose, tvWorkArea, tvWorkType);
    }
    // Converts the failing id into its resource name, so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

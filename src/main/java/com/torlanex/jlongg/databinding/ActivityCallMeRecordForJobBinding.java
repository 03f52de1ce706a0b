/*
 * Maps the activity_call_me_record_for_job layout onto typed fields, so callers reach its eight
 * child views directly. Both inflate overloads end in bind. bind looks up every required id in a
 * fixed order. It either returns a binding that holds them all or throws a NullPointerException
 * naming the first id it could not find. The layout's root must be a LinearLayoutCompat, because
 * bind casts it without a check.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.jz.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;

public final class ActivityCallMeRecordForJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonRefreshLayoutContainer commonRefreshView;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final RelativeLayout layoutDefault;

  @NonNull
  public final JGJUIFrameLayout startMain;

  @NonNull
  public final NavbarView titleBar;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  @NonNull
  public final TextView tvJump;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the binding's lifetime.
   */
  private ActivityCallMeRecordForJobBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonRefreshLayoutContainer commonRefreshView, @NonNull ImageView imgDefault,
      @NonNull RelativeLayout layoutDefault, @NonNull JGJUIFrameLayout startMain,
      @NonNull NavbarView titleBar, @NonNull TextView tvDefault,
      @NonNull AppCompatTextView tvInfoTitle, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.commonRefreshView = commonRefreshView;
    this.imgDefault = imgDefault;
    this.layoutDefault = layoutDefault;
    this.startMain = startMain;
    this.titleBar = titleBar;
    this.tvDefault = tvDefault;
    this.tvInfoTitle = tvInfoTitle;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), so the view is built without a parent and left
   * unattached.
   */
  @NonNull
  public static ActivityCallMeRecordForJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallMeRecordForJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters here; attaching happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.activity_call_me_record_for_job, parent, false);
    // A true flag with a null parent makes parent.addView throw a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallMeRecordForJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding exactly the id that
      // failed. For example, if img_default is absent, id still equals R.id.img_default when the
      // block exits, and the later views are never checked.
      id = R.id.commonRefreshView;
      CommonRefreshLayoutContainer commonRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshView == null) {
        break missingId;
      }

      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.layout_default;
      RelativeLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.startMain;
      JGJUIFrameLayout startMain = ViewBindings.findChildViewById(rootView, id);
      if (startMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      NavbarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // A root of any other class fails here with a ClassCastException rather than the
      // missing-view error.
      return new ActivityCallMeRecordForJobBinding((LinearLayoutCompat) rootView,
          commonRefreshView, imgDefault, layoutDefault, startMain, titleBar, tvDefault, tvInfoTitle,
          tvJump);
    }
    // getResourceName turns the numeric id into its resource name for a readable message; it
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

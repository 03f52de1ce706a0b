/*
 * Binds the fragment_contact_record layout under a FrameLayout root. The bound views are a
 * CommonRefreshLayoutContainer and a default LinearLayout holding three TextViews. inflate builds
 * the tree and hands the root to bind. bind resolves the five required IDs in declaration order,
 * stops at the first that is missing, and throws with that ID's resource name. A returned instance
 * therefore always references all five views, while switching between the refresh container and
 * the default layout is left to callers.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.refresh.common.CommonRefreshLayoutContainer;
import com.torlanex.jlongg.R;

/**
 * Holds the views of fragment_contact_record: the record list and the empty view with its two buttons.
 */
public final class FragmentContactRecordBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout because bind casts the bound view to that class before
   * storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonRefreshLayoutContainer commonRefreshView;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private FragmentContactRecordBinding(@NonNull FrameLayout rootView, @NonNull CommonRefreshLayoutContainer commonRefreshView, @NonNull LinearLayout layoutDefault, @NonNull TextView tvDefault, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.commonRefreshView = commonRefreshView;
    this.layoutDefault = layoutDefault;
    this.tvDefault = tvDefault;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the detached root. The root is added to it
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactRecordBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: common_refresh_view is checked first, so if several
    // IDs are absent, the message names the earliest in this sequence.
    missingId: {
      id = R.id.common_refresh_view;
      CommonRefreshLayoutContainer commonRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshView == null) {
        break missingId;
      }

      id = R.id.layout_default;
      // layout_default and the three TextViews are looked up from the root, not from inside
      // layout_default. They are found wherever they sit among the root's descendants.
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new FragmentContactRecordBinding((FrameLayout) rootView, commonRefreshView, layoutDefault, tvDefault, tvLeft, tvRight);
    }
    // For example, if tv_left is the first absent view, id equals R.id.tv_left when the block is
    // left, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

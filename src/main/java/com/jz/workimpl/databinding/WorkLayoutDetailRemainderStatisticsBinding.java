/*
 * Holds typed references to work_item_detail_remainder_statistics, a LinearLayout root with three
 * text views found by ID. Callers use inflate to create the layout or bind for an existing root;
 * in both cases bind does the lookups and either returns an instance with all three fields set or
 * throws a NullPointerException naming the first ID that is missing.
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

import com.jz.workimpl.R;

public final class WorkLayoutDetailRemainderStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBrowseNum;

  @NonNull
  public final AppCompatTextView tvCallNum;

  @NonNull
  public final AppCompatTextView tvShowNum;

  private WorkLayoutDetailRemainderStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBrowseNum, @NonNull AppCompatTextView tvCallNum,
      @NonNull AppCompatTextView tvShowNum) {
    this.rootView = rootView;
    this.tvBrowseNum = tvBrowseNum;
    this.tvCallNum = tvCallNum;
    this.tvShowNum = tvShowNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutDetailRemainderStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since the root is added with addView
   * after inflation; otherwise the parent only shapes the root's layout params.
   */
  @NonNull
  public static WorkLayoutDetailRemainderStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_layout_detail_remainder_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run browse, then call, then show; if both tv_call_num and tv_show_num are missing, the
   * loop stops at tv_call_num and only that one is reported.
   */
  @NonNull
  public static WorkLayoutDetailRemainderStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_browse_num;
      AppCompatTextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_call_num;
      AppCompatTextView tvCallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNum == null) {
        break missingId;
      }

      id = R.id.tv_show_num;
      AppCompatTextView tvShowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNum == null) {
        break missingId;
      }

      return new WorkLayoutDetailRemainderStatisticsBinding((LinearLayout) rootView, tvBrowseNum,
          tvCallNum, tvShowNum);
    }
    // Resolves the ID still held in id to its resource name so the message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

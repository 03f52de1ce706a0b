/*
 * Gives typed access to the four child views of the activity_contact_record layout: a TabLayout, a
 * NavbarView, an AppCompatTextView and a ViewPager2. inflate builds the view tree and passes its
 * root to bind. bind resolves the ids in order and fails with a NullPointerException on the first
 * one it cannot find.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torlanex.jlongg.R;
import com.jz.scaffold.navbar.NavbarView;

public final class ActivityContactRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NavbarView titleLayout;

  @NonNull
  public final AppCompatTextView tvBrowseRecord;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, with every view already resolved.
   */
  private ActivityContactRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull NavbarView titleLayout,
      @NonNull AppCompatTextView tvBrowseRecord, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvBrowseRecord = tvBrowseRecord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent, if any, is used only for layout parameters; the
    // optional addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_contact_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run tab_layout, title_layout, tv_browse_record, viewPager; if two are missing, the
    // exception names whichever comes first in this order.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      NavbarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_browse_record;
      AppCompatTextView tvBrowseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseRecord == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout or a subclass of it; otherwise it
      // throws ClassCastException.
      return new ActivityContactRecordBinding((LinearLayout) rootView, tabLayout, titleLayout,
          tvBrowseRecord, viewPager);
    }
    // id still holds the id whose lookup returned null, since each break follows right after that
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

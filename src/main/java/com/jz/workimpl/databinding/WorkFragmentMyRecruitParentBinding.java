/*
 * Binds the work_fragment_my_recruit_parent layout, rooted at a ConstraintLayout, to five tab text
 * views, their container and a ViewPager2. The inflate overloads inflate the layout and pass the
 * tree to bind, which checks each required child in turn and either builds the binding or throws
 * an exception naming the first missing id. All fields are final and are set once in the private
 * constructor.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jz.workimpl.R;

public final class WorkFragmentMyRecruitParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final ViewPager2 vpRecruit;

  private WorkFragmentMyRecruitParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTab, @NonNull TextView tvTab0, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
      @NonNull ViewPager2 vpRecruit) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.vpRecruit = vpRecruit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkFragmentMyRecruitParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkFragmentMyRecruitParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the detached root. The branch below adds the root
    // to the parent only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.work_fragment_my_recruit_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkFragmentMyRecruitParentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view's identifier, so the
    // constructor is reached only when all seven children exist under the root.
    missingId: {
      id = R.id.ll_tab;
      LinearLayoutCompat llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.vp_recruit;
      ViewPager2 vpRecruit = ViewBindings.findChildViewById(rootView, id);
      if (vpRecruit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose outermost view is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new WorkFragmentMyRecruitParentBinding((ConstraintLayout) rootView, llTab, tvTab0,
          tvTab1, tvTab2, tvTab3, tvTab4, vpRecruit);
    }
    // For example, with tv_tab_3 missing, the lookups for ll_tab through tv_tab_2 pass and id is
    // left at R.id.tv_tab_3. The NullPointerException message then carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the work_activity_publish_recruitment layout, whose only required child is a FrameLayout
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind, which
 * checks that single child and returns the holder or throws.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.workimpl.R;

/**
 * The single frameLayout field gives callers a container view to work with, and getRoot exposes
 * the outer LinearLayout.
 */
public final class WorkActivityPublishRecruitmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private WorkActivityPublishRecruitmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkActivityPublishRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkActivityPublishRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching it lets the root's layout parameters be resolved against
    // that parent. The addView below performs the attach when asked.
    View root = inflater.inflate(R.layout.work_activity_publish_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkActivityPublishRecruitmentBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means frame_layout was not found, so the exception
    // names frame_layout.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after frame_layout is found. A root of another type
      // throws ClassCastException at this point.
      return new WorkActivityPublishRecruitmentBinding((LinearLayout) rootView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

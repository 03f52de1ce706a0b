/*
 * Holds typed references to the three required views of activity_account_manage. Both inflate
 * overloads end in bind, which looks up each view by ID in a fixed order and returns a binding
 * only when all are present. Otherwise it throws and names the first ID it could not find.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;
import com.torlanex.jongg.widget.LineGridView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityAccountManageBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineGridView navigationGridview;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRecordWorkHelp;

  private ActivityAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull LineGridView navigationGridview, @NonNull TextView title,
      @NonNull TextView tvRecordWorkHelp) {
    this.rootView = rootView;
    this.navigationGridview = navigationGridview;
    this.title = title;
    this.tvRecordWorkHelp = tvRecordWorkHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params, and the view is
    // added by hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the missing view.
    // Example: if title is absent, the message ends with the resource name of R.id.title, in
    // package:id/title form.
    missingId: {
      id = R.id.navigation_gridview;
      LineGridView navigationGridview = ViewBindings.findChildViewById(rootView, id);
      if (navigationGridview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_record_work_help;
      TextView tvRecordWorkHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWorkHelp == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityAccountManageBinding((LinearLayout) rootView, navigationGridview, title,
          tvRecordWorkHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

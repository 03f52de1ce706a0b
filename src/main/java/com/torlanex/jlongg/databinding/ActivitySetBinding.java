/*
 * Binds the activity_set layout, whose LinearLayout root holds a nested head-title block and a
 * ListView, and exposes both as final fields. inflate builds the view tree from the layout and
 * passes its root to bind. bind can also be called directly on a tree that already exists. bind
 * looks up every required child in order and throws as soon as one is absent, so a returned
 * instance always has all of its fields set.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadTitleLayoutBinding llHeadTitle;

  @NonNull
  public final ListView listView;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull HeadTitleLayoutBinding llHeadTitle, @NonNull ListView listView) {
    this.rootView = rootView;
    this.llHeadTitle = llHeadTitle;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout parameters for the root. The
    // root is always left detached and is then added below if asked. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by the first failed lookup. From there, control falls through to
    // the shared error path after the block.
    missingId: {
      id = R.id.ll_head_title;
      View llHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTitle == null) {
        break missingId;
      }
      // The head-title child is wrapped in its own HeadTitleLayoutBinding. Its bind repeats this
      // lookup scheme for the nested title, and throws there if that view is missing.
      HeadTitleLayoutBinding binding_llHeadTitle = HeadTitleLayoutBinding.bind(llHeadTitle);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySetBinding((LinearLayout) rootView, binding_llHeadTitle, listView);
    }
    // id still holds the last ID tried. For example, if the head title is found but listView is
    // not, id equals R.id.listView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

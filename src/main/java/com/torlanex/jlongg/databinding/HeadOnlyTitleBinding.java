/*
 * Binds the head_only_title layout: a RelativeLayout root with a return TextView, a title TextView
 * and a right-menu TextView. Its fields match HeadRightTextBinding but it inflates a different
 * layout resource. inflate creates the tree and passes its root to bind. bind requires all three
 * IDs and throws at the first one it cannot find.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class HeadOnlyTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRightMenu;

  private HeadOnlyTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView returnText, @NonNull TextView title, @NonNull TextView tvRightMenu) {
    this.rootView = rootView;
    this.returnText = returnText;
    this.title = title;
    this.tvRightMenu = tvRightMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout parameters. Attaching is done explicitly below,
    // and only when attachToParent is true; a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.head_only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadOnlyTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups, so leaving the block records which of
    // return_text, title or tv_right_menu was missing.
    missingId: {
      id = R.id.return_text;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // none of these IDs may be the root's own.
      TextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      TextView tvRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMenu == null) {
        break missingId;
      }

      // All three views are present at this point. The root must be a RelativeLayout or the cast
      // throws.
      return new HeadOnlyTitleBinding((RelativeLayout) rootView, returnText, title, tvRightMenu);
    }
    // For example, when return_text and title are found but tv_right_menu is not, the message
    // names tv_right_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views of the head_life_account_home_list layout beneath a RelativeLayout root.
 * Both inflate overloads end in bind. bind checks returnText, right_title and title in that order
 * and throws, naming the first id it cannot find, before any instance exists.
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
import com.torlanex.library.base.custom.TextViewTouchChangeAlpha;

/**
 * Typed handles to the head_life_account_home_list title bar. rightTitle uses the library's
 * TextViewTouchChangeAlpha, a different class from the one in com.torlanex.jlongg.main.custom.
 */
public final class HeadLifeAccountHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextViewTouchChangeAlpha rightTitle;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind once all three views are found.
   */
  private HeadLifeAccountHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView returnText, @NonNull TextViewTouchChangeAlpha rightTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.returnText = returnText;
    this.rightTitle = rightTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLifeAccountHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLifeAccountHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent is used only for layout params, then added by hand. parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.head_life_account_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLifeAccountHomeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits to the throw with id still set. For example, a missing right_title leaves id
    // as R.id.right_title, and title is never looked up.
    missingId: {
      id = R.id.returnText;
      TextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextViewTouchChangeAlpha rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new HeadLifeAccountHomeListBinding((RelativeLayout) rootView, returnText, rightTitle,
          title);
    }
    // The failing id's full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

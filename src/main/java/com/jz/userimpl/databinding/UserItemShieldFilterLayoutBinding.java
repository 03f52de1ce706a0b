/*
 * Binds the shield-filter item layout, a LinearLayout holding a SwitchView, two text views and a
 * plain View, to typed fields. inflate builds the row detached, adds it to the parent only on
 * request and passes it to bind. bind finds the four children by id and throws naming the first
 * one missing.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.scaffold.switchview.SwitchView;
import com.jz.userimpl.R;

public final class UserItemShieldFilterLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchView switchFindJobBtn;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  public final View viewLine;

  private UserItemShieldFilterLayoutBinding(LinearLayout rootView, SwitchView switchFindJobBtn,
      TextView tvContent, TextView tvTitle, View viewLine) {
    this.rootView = rootView;
    this.switchFindJobBtn = switchFindJobBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserItemShieldFilterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserItemShieldFilterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root for bind, and the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.user_item_shield_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserItemShieldFilterLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order switch_find_job_btn, tv_content, tv_title, view_line. If, say,
    // tv_title is missing, id holds it after the break and the exception names it.
    missingId: {
      id = R.id.switch_find_job_btn;
      SwitchView switchFindJobBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchFindJobBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new UserItemShieldFilterLayoutBinding((LinearLayout) rootView, switchFindJobBtn,
          tvContent, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the number-info layout when it is inflated straight into an existing parent rather than
 * under a root of its own. inflate adds the layout's views to the parent, then bind looks up four
 * child views by id and keeps the parent as the binding's root. If any lookup finds nothing, the
 * whole bind aborts with the resource name of that id.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.common.widget.OutfitMediumTextView;
import com.jz.userimpl.R;

public final class UserCompoundUserNumberInfoBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout llBubble;

  public final AppCompatTextView tvBubbleText;

  public final OutfitMediumTextView tvInfoContent;

  public final TextView tvInfoTitle;

  private UserCompoundUserNumberInfoBinding(View rootView, LinearLayout llBubble,
      AppCompatTextView tvBubbleText, OutfitMediumTextView tvInfoContent, TextView tvInfoTitle) {
    this.rootView = rootView;
    this.llBubble = llBubble;
    this.tvBubbleText = tvBubbleText;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static UserCompoundUserNumberInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout's views go directly into the parent, so there is no standalone root, and a null
    // parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_compound_user_number_info, parent);
    // The parent itself is bound, so getRoot returns the parent, not a view from this layout.
    return bind(parent);
  }

  public static UserCompoundUserNumberInfoBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before checking the result. A break therefore leaves id on the first
    // view not found, checked in the order ll_bubble, tv_bubble_text, tv_info_content,
    // tv_info_title.
    missingId: {
      id = R.id.ll_bubble;
      LinearLayout llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.tv_bubble_text;
      AppCompatTextView tvBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleText == null) {
        break missingId;
      }

      id = R.id.tv_info_content;
      OutfitMediumTextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      return new UserCompoundUserNumberInfoBinding(rootView, llBubble, tvBubbleText, tvInfoContent,
          tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated dialog_agreement layout in one object that holds typed references to its
 * scroll view, its two TextViewTouchChangeAlpha items and its two text views. Both inflate
 * overloads end in bind. bind looks up each required id beneath the root in a fixed order, stops
 * at the first one that is absent and throws with that id's resource name. Only when all five are
 * found does it call the private constructor, and the root must be a LinearLayout because bind
 * casts it to one.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.custom.TextViewTouchChangeAlpha;

public final class DialogAgreementBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; its declared type is the one bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView llScroll;

  @NonNull
  public final TextViewTouchChangeAlpha radiobtnLeft;

  @NonNull
  public final TextViewTouchChangeAlpha radiobtnRight;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView txtContent;

  /**
   * Private, so the only way to get an instance is through bind after every view has been found;
   * each field is final and set exactly once here.
   */
  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull ScrollView llScroll,
      @NonNull TextViewTouchChangeAlpha radiobtnLeft,
      @NonNull TextViewTouchChangeAlpha radiobtnRight, @NonNull TextView tvAgreementTitle,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.llScroll = llScroll;
    this.radiobtnLeft = radiobtnLeft;
    this.radiobtnRight = radiobtnRight;
    this.tvAgreementTitle = tvAgreementTitle;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params and the
    // view is added by hand afterwards. parent must be non-null whenever attachToParent is true,
    // or addView is called on null.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below,
    // with id still holding the last id tried. For example, if radiobtn_left is absent, ll_scroll
    // is found, id becomes R.id.radiobtn_left, the break fires and the exception names
    // radiobtn_left.
    missingId: {
      id = R.id.ll_scroll;
      ScrollView llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.radiobtn_left;
      TextViewTouchChangeAlpha radiobtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (radiobtnLeft == null) {
        break missingId;
      }

      id = R.id.radiobtn_right;
      TextViewTouchChangeAlpha radiobtnRight = ViewBindings.findChildViewById(rootView, id);
      if (radiobtnRight == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayout) rootView, llScroll, radiobtnLeft,
          radiobtnRight, tvAgreementTitle, txtContent);
    }
    // Converts the numeric id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

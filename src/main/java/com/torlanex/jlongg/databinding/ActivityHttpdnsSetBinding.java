/*
 * Turns the activity_httpdns_set layout into an object with six typed child views: a Button, a
 * ClearEditText, a NavbarView, a SwitchView, a TextView and a TextViewTouchChangeAlpha. inflate
 * delegates to bind, which checks each id in declaration order and throws a NullPointerException
 * naming the first one absent. Otherwise bind wraps the LinearLayout root together with the views
 * it found.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hcs.cityslist.widget.ClearEditText;
import com.torlanex.jlongg.R;
import com.torlanex.jlongg.main.custom.TextViewTouchChangeAlpha;
import com.jz.scaffold.navbar.NavbarView;
import com.jz.scaffold.switchview.SwitchView;

public final class ActivityHttpdnsSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ClearEditText etHttpdnsId;

  @NonNull
  public final NavbarView navbarView;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView tvSwitchDesc;

  @NonNull
  public final TextViewTouchChangeAlpha txtReturn;

  /**
   * Every parameter is non-null by construction, because bind calls this only after all six
   * lookups succeed.
   */
  private ActivityHttpdnsSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ClearEditText etHttpdnsId, @NonNull NavbarView navbarView,
      @NonNull SwitchView switchView, @NonNull TextView tvSwitchDesc,
      @NonNull TextViewTouchChangeAlpha txtReturn) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etHttpdnsId = etHttpdnsId;
    this.navbarView = navbarView;
    this.switchView = switchView;
    this.tvSwitchDesc = tvSwitchDesc;
    this.txtReturn = txtReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpdnsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpdnsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a supplied parent still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_httpdns_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpdnsSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if switch_view is missing but the three ids before it resolve, the block exits
    // with id equal to R.id.switch_view, and tv_switch_desc and txt_return are never looked up.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_httpdns_id;
      ClearEditText etHttpdnsId = ViewBindings.findChildViewById(rootView, id);
      if (etHttpdnsId == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_switch_desc;
      TextView tvSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      id = R.id.txt_return;
      TextViewTouchChangeAlpha txtReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtReturn == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityHttpdnsSetBinding((LinearLayout) rootView, btnSure, etHttpdnsId, navbarView,
          switchView, tvSwitchDesc, txtReturn);
    }
    // The message is the fixed prefix followed by the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to work_layout_phone_input_view: a LinearLayout root holding two EditText
 * fields, a LinearLayout container and a TextView. inflate creates the layout and forwards its
 * root to bind, which resolves the four children by ID in declaration order and throws, naming the
 * first ID that is absent, if any one is missing.
 */
package com.jz.workimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.workimpl.R;

public final class WorkLayoutPhoneInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final LinearLayout llPhoneCode;

  @NonNull
  public final TextView tvGetCode;

  private WorkLayoutPhoneInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etPhoneCode, @NonNull LinearLayout llPhoneCode,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.llPhoneCode = llPhoneCode;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkLayoutPhoneInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is a separate addView after inflation and happens only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static WorkLayoutPhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_layout_phone_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is assigned to its declared type, so a view with the right ID but an incompatible
   * type throws ClassCastException here rather than the missing-view message.
   */
  @NonNull
  public static WorkLayoutPhoneInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.ll_phone_code;
      LinearLayout llPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new WorkLayoutPhoneInputViewBinding((LinearLayout) rootView, etPhone, etPhoneCode,
          llPhoneCode, tvGetCode);
    }
    // The message carries the resource name of the first missing ID, such as the one for
    // et_phone_code when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

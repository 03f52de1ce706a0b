/*
 * Binds the phone-number login fragment layout, rooted in a LinearLayout, to seventeen typed
 * child-view fields. These include a checkbox, a checked text view, two ClearEditText inputs, a
 * Lottie animation view, an image view, and several layouts and text views. The inflate overloads
 * build the root without attaching it, add it to the parent only on request and pass it to bind.
 * bind resolves every child by id in a fixed sequence and either returns a binding holding all of
 * them or throws naming the first id it could not find, so callers never receive a binding with
 * null fields.
 */
package com.jz.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torlanex.userimpl.widget.NewUserTagView;
import com.jz.scaffold.edittext.ClearEditText;
import com.jz.userimpl.R;

public final class UserFragmentLoginPhoneNumberBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the supplied root to that type, and getRoot returns it
   * with that type.
   */
  private final LinearLayout rootView;

  /**
   * Field names follow the ids with underscores turned into camel case. For example,
   * tv_contact_service becomes tvContactService, while ids already in camel case, such as cbRead,
   * keep their spelling.
   */
  public final AppCompatCheckBox cbRead;

  public final ConstraintLayout clTopAdvertising;

  public final AppCompatCheckedTextView ctvLogin;

  public final ClearEditText etPhoneNumber;

  public final ClearEditText etVerificationCode;

  public final LottieAnimationView fingerBreathLottieView;

  public final AppCompatImageView ivTopAdvertising;

  public final LinearLayoutCompat llVerificationCode;

  public final AppCompatTextView tvAgreement;

  public final AppCompatTextView tvContactService;

  public final AppCompatTextView tvLicense;

  public final NewUserTagView tvNewUserTag;

  public final AppCompatTextView tvNoteCode;

  public final AppCompatTextView tvPermission;

  public final AppCompatTextView tvRetrieveAccount;

  public final AppCompatTextView tvWechatLogin;

  public final LinearLayoutCompat userLinearlayoutcompat;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private UserFragmentLoginPhoneNumberBinding(LinearLayout rootView, AppCompatCheckBox cbRead,
      ConstraintLayout clTopAdvertising, AppCompatCheckedTextView ctvLogin,
      ClearEditText etPhoneNumber, ClearEditText etVerificationCode,
      LottieAnimationView fingerBreathLottieView, AppCompatImageView ivTopAdvertising,
      LinearLayoutCompat llVerificationCode, AppCompatTextView tvAgreement,
      AppCompatTextView tvContactService, AppCompatTextView tvLicense, NewUserTagView tvNewUserTag,
      AppCompatTextView tvNoteCode, AppCompatTextView tvPermission,
      AppCompatTextView tvRetrieveAccount, AppCompatTextView tvWechatLogin,
      LinearLayoutCompat userLinearlayoutcompat) {
    this.rootView = rootView;
    this.cbRead = cbRead;
    this.clTopAdvertising = clTopAdvertising;
    this.ctvLogin = ctvLogin;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.fingerBreathLottieView = fingerBreathLottieView;
    this.ivTopAdvertising = ivTopAdvertising;
    this.llVerificationCode = llVerificationCode;
    this.tvAgreement = tvAgreement;
    this.tvContactService = tvContactService;
    this.tvLicense = tvLicense;
    this.tvNewUserTag = tvNewUserTag;
    this.tvNoteCode = tvNoteCode;
    this.tvPermission = tvPermission;
    this.tvRetrieveAccount = tvRetrieveAccount;
    this.tvWechatLogin = tvWechatLogin;
    this.userLinearlayoutcompat = userLinearlayoutcompat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived layout parameters and
   * stays detached.
   */
  public static UserFragmentLoginPhoneNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserFragmentLoginPhoneNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false here makes inflate return the
    // layout root itself, which bind needs, while the parent still supplies layout parameters when
    // given.
    View root = inflater.inflate(R.layout.user_fragment_login_phone_number, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order, and the first failed lookup decides the error. For
   * example, a layout containing cbRead and cl_top_advertising but lacking ctvLogin throws naming
   * ctvLogin, and later ids such as etPhoneNumber are never looked up.
   */
  public static UserFragmentLoginPhoneNumberBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup so that a break leaves id on the failing view for the
    // message below.
    missingId: {
      id = R.id.cbRead;
      AppCompatCheckBox cbRead = ViewBindings.findChildViewById(rootView, id);
      if (cbRead == null) {
        break missingId;
      }

      id = R.id.cl_top_advertising;
      ConstraintLayout clTopAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (clTopAdvertising == null) {
        break missingId;
      }

      id = R.id.ctvLogin;
      AppCompatCheckedTextView ctvLogin = ViewBindings.findChildViewById(rootView, id);
      if (ctvLogin == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      ClearEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      ClearEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // The animation view is required like the rest; no view in this layout is optional, so
      // removing any of these ids from the layout makes every bind fail.
      id = R.id.finger_breath_lottie_view;
      LottieAnimationView fingerBreathLottieView = ViewBindings.findChildViewById(rootView, id);
      if (fingerBreathLottieView == null) {
        break missingId;
      }

      id = R.id.ivTopAdvertising;
      AppCompatImageView ivTopAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdvertising == null) {
        break missingId;
      }

      id = R.id.llVerificationCode;
      LinearLayoutCompat llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      AppCompatTextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_license;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tvNewUserTag;
      NewUserTagView tvNewUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTag == null) {
        break missingId;
      }

      id = R.id.tvNoteCode;
      AppCompatTextView tvNoteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCode == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_account;
      AppCompatTextView tvRetrieveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveAccount == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      AppCompatTextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      id = R.id.user_linearlayoutcompat;
      LinearLayoutCompat userLinearlayoutcompat = ViewBindings.findChildViewById(rootView, id);
      if (userLinearlayoutcompat == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is cast to
      // LinearLayout, which fails for a root of another type.
      return new UserFragmentLoginPhoneNumberBinding((LinearLayout) rootView, cbRead,
          clTopAdvertising, ctvLogin, etPhoneNumber, etVerificationCode, fingerBreathLottieView,
          ivTopAdvertising, llVerificationCode, tvAgreement, tvContactService, tvLicense,
          tvNewUserTag, tvNoteCode, tvPermission, tvRetrieveAccount, tvWechatLogin,
          userLinearlayoutcompat);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

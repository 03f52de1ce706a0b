/*
 * Gives typed, non-null access to the views of one entry in a contact-related job list. inflate
 * loads the item_contact_more_job_list layout and passes its root to bind. bind checks each
 * required child id in order and builds the binding only when every one is found, otherwise it
 * throws with the name of the first missing id. No state is held beyond the final view references.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;
import com.torlanex.jlongg.work.widget.ExpectAddrTagView;

/**
 * Only bind creates instances, so all eleven child fields plus the root are set once and never
 * null.
 */
public final class ItemContactMoreJobListBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the item, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactAddress;

  @NonNull
  public final LinearLayout contactAddressLinear;

  @NonNull
  public final TextView contactAddressLot;

  @NonNull
  public final TextView contactWorkTime;

  /**
   * Typed as ExpectAddrTagView. A different view class under expect_tag_view in the layout causes
   * a ClassCastException during bind.
   */
  @NonNull
  public final ExpectAddrTagView expectTagView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivFillRecruit;

  @NonNull
  public final ImageView ivSoldOut;

  @NonNull
  public final LinearLayout llWorkLabel;

  @NonNull
  public final TextView workTitle;

  @NonNull
  public final ImageView workTypeImage;

  /**
   * Plain assignment with no checks. The argument order in bind's single call must match this
   * list, because several neighbours share TextView or ImageView types and a swap would still
   * compile.
   */
  private ItemContactMoreJobListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactAddress, @NonNull LinearLayout contactAddressLinear,
      @NonNull TextView contactAddressLot, @NonNull TextView contactWorkTime,
      @NonNull ExpectAddrTagView expectTagView, @NonNull ImageView ivContact,
      @NonNull ImageView ivFillRecruit, @NonNull ImageView ivSoldOut,
      @NonNull LinearLayout llWorkLabel, @NonNull TextView workTitle,
      @NonNull ImageView workTypeImage) {
    this.rootView = rootView;
    this.contactAddress = contactAddress;
    this.contactAddressLinear = contactAddressLinear;
    this.contactAddressLot = contactAddressLot;
    this.contactWorkTime = contactWorkTime;
    this.expectTagView = expectTagView;
    this.ivContact = ivContact;
    this.ivFillRecruit = ivFillRecruit;
    this.ivSoldOut = ivSoldOut;
    this.llWorkLabel = llWorkLabel;
    this.workTitle = workTitle;
    this.workTypeImage = workTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMoreJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMoreJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so the returned view is the
    // item root. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_contact_more_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated root, as an adapter might supply. It fails with a
   * NullPointerException on the first missing child and a ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemContactMoreJobListBinding bind(@NonNull View rootView) {
    // Records the current lookup's id so the error path after the labeled block can report which
    // one was missing.
    int id;
    missingId: {
      id = R.id.contactAddress;
      TextView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contactAddressLinear;
      LinearLayout contactAddressLinear = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressLinear == null) {
        break missingId;
      }

      id = R.id.contactAddressLot;
      TextView contactAddressLot = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressLot == null) {
        break missingId;
      }

      id = R.id.contactWorkTime;
      TextView contactWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (contactWorkTime == null) {
        break missingId;
      }

      id = R.id.expect_tag_view;
      ExpectAddrTagView expectTagView = ViewBindings.findChildViewById(rootView, id);
      if (expectTagView == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_fill_recruit;
      ImageView ivFillRecruit = ViewBindings.findChildViewById(rootView, id);
      if (ivFillRecruit == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.llWorkLabel;
      LinearLayout llWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (llWorkLabel == null) {
        break missingId;
      }

      id = R.id.workTitle;
      TextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      id = R.id.work_type_image;
      ImageView workTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (workTypeImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned non-null views.
      return new ItemContactMoreJobListBinding((ConstraintLayout) rootView, contactAddress,
          contactAddressLinear, contactAddressLot, contactWorkTime, expectTagView, ivContact,
          ivFillRecruit, ivSoldOut, llWorkLabel, workTitle, workTypeImage);
    }
    // Builds the error message from the resource name of the id that stopped the block. For
    // example, a missing iv_sold_out is reported by its id/iv_sold_out name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

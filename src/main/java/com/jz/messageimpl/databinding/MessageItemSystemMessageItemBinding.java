/*
 * Binds the views of one system-message list row to typed fields. The inflate overloads create the
 * row layout without attaching it, add it to the parent only when asked, and delegate to bind.
 * bind fetches six required children by id in a fixed order and wraps them, together with the root
 * LinearLayout, in a binding whose getRoot returns that root. If any child is absent, bind throws
 * a NullPointerException naming the first id that was missing.
 */
package com.jz.messageimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.messageimpl.R;

public final class MessageItemSystemMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTypeAndDate;

  @NonNull
  public final ImageView messageTypeIcon;

  private MessageItemSystemMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailContent, @NonNull LinearLayout itemLayout,
      @NonNull TextView messageContent, @NonNull TextView messageTitle,
      @NonNull TextView messageTypeAndDate, @NonNull ImageView messageTypeIcon) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.itemLayout = itemLayout;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.messageTypeAndDate = messageTypeAndDate;
    this.messageTypeIcon = messageTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params. The later
    // addView does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_item_system_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSystemMessageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. The first null result breaks to the throw with id naming that
    // view, so a row missing both message_title and message_type_icon reports message_title.
    missingId: {
      id = R.id.detail_content;
      TextView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_type_and_date;
      TextView messageTypeAndDate = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeAndDate == null) {
        break missingId;
      }

      id = R.id.message_type_icon;
      ImageView messageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeIcon == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed. A root that is not a
      // LinearLayout therefore raises ClassCastException rather than the missing-view error.
      return new MessageItemSystemMessageItemBinding((LinearLayout) rootView, detailContent,
          itemLayout, messageContent, messageTitle, messageTypeAndDate, messageTypeIcon);
    }
    // Resolves the numeric id to its resource name so the exception shows which id the inflated
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

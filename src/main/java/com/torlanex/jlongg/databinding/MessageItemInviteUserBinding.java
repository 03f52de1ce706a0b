/*
 * Gives typed access to the five views of the message_item_invite_user layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind checks each child
 * in declaration order and either returns a full binding or throws a NullPointerException naming
 * the first ID not found. A returned binding therefore never has a null field.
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
import com.torlanex.jongg.widget.RoundeImageHashCodeTextLayout;

public final class MessageItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundeImageHashCodeTextLayout singImageIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unreadMessageCount;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private MessageItemInviteUserBinding(@NonNull RelativeLayout rootView, @NonNull RoundeImageHashCodeTextLayout singImageIcon, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView unreadMessageCount) {
    this.rootView = rootView;
    this.singImageIcon = singImageIcon;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.unreadMessageCount = unreadMessageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the layout root; when attachToParent
    // is true the root is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.message_item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemInviteUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are absent: if both tv_time and
    // tv_title are missing, tv_time is named.
    missingId: {
      id = R.id.sing_image_icon;
      RoundeImageHashCodeTextLayout singImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (singImageIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unread_message_count;
      TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new MessageItemInviteUserBinding((RelativeLayout) rootView, singImageIcon, tvContent, tvTime, tvTitle, unreadMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

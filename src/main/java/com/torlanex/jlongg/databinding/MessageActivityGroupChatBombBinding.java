/*
 * Gives typed access to the views of the message_activity_group_chat_bomb layout. Either inflate
 * overload creates that layout and passes its root to bind. bind finds the eight required children
 * by ID in a fixed order and builds the binding only when all of them exist. The first missing
 * child ends the search with a NullPointerException naming that ID. The root must be a
 * LinearLayout because bind casts it.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.navbar.NavbarView;
import com.torlanex.jlongg.R;
import com.torlanex.workimpl.widget.transformers.TransformersView;

public final class MessageActivityGroupChatBombBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvEmptyView;

  @NonNull
  public final NavbarView nvTopBar;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView slInvite;

  @NonNull
  public final View topBarPlaceholder;

  @NonNull
  public final TextView tvNumInvite;

  @NonNull
  public final TextView tvNumReply;

  @NonNull
  public final TransformersView viewTransformer;

  /**
   * Private so instances come only from bind, which has already checked every view for null.
   */
  private MessageActivityGroupChatBombBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nsvEmptyView, @NonNull NavbarView nvTopBar, @NonNull RecyclerView rvData, @NonNull TextView slInvite, @NonNull View topBarPlaceholder, @NonNull TextView tvNumInvite, @NonNull TextView tvNumReply, @NonNull TransformersView viewTransformer) {
    this.rootView = rootView;
    this.nsvEmptyView = nsvEmptyView;
    this.nvTopBar = nvTopBar;
    this.rvData = rvData;
    this.slInvite = slInvite;
    this.topBarPlaceholder = topBarPlaceholder;
    this.tvNumInvite = tvNumInvite;
    this.tvNumReply = tvNumReply;
    this.viewTransformer = viewTransformer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityGroupChatBombBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityGroupChatBombBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the returned view the layout's own root;
    // passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.message_activity_group_chat_bomb, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityGroupChatBombBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks to the error lines after this block; reaching the return means all
    // eight views were found.
    missingId: {
      id = R.id.nsv_empty_view;
      NestedScrollView nsvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (nsvEmptyView == null) {
        break missingId;
      }

      id = R.id.nv_top_bar;
      NavbarView nvTopBar = ViewBindings.findChildViewById(rootView, id);
      if (nvTopBar == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.sl_invite;
      TextView slInvite = ViewBindings.findChildViewById(rootView, id);
      if (slInvite == null) {
        break missingId;
      }

      id = R.id.top_bar_placeholder;
      View topBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (topBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_num_invite;
      TextView tvNumInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvNumInvite == null) {
        break missingId;
      }

      id = R.id.tv_num_reply;
      TextView tvNumReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNumReply == null) {
        break missingId;
      }

      id = R.id.view_transformer;
      TransformersView viewTransformer = ViewBindings.findChildViewById(rootView, id);
      if (viewTransformer == null) {
        break missingId;
      }

      return new MessageActivityGroupChatBombBinding((LinearLayout) rootView, nsvEmptyView, nvTopBar, rvData, slInvite, topBarPlaceholder, tvNumInvite, tvNumReply, viewTransformer);
    }
    // For example, with nsv_empty_view and nv_top_bar present but rv_data absent, id still holds
    // R.id.rv_data here, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

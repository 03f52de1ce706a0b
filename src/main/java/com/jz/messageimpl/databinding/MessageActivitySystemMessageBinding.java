/*
 * Binds the views of the system-message screen layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout without attaching it, add it
 * to the parent only on request, and then pass the root to bind. bind looks up each required child
 * by id and either builds the binding or throws a NullPointerException naming the first id it
 * could not find. getRoot returns the root LinearLayout, which is also exposed as the public
 * rootView field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.messageimpl.R;
import com.jz.scaffold.navbar.NavbarView;

public final class MessageActivitySystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView defaultDesc;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final NavbarView navbarView;

  /**
   * Holds the same root object as rootView_, because bind passes the root view in both constructor
   * positions.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSystemMsg;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private MessageActivitySystemMessageBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView defaultDesc, @NonNull ImageView defaultIcon,
      @NonNull LinearLayout defaultLayout, @NonNull NavbarView navbarView,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvSystemMsg,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView_ = rootView_;
    this.defaultDesc = defaultDesc;
    this.defaultIcon = defaultIcon;
    this.defaultLayout = defaultLayout;
    this.navbarView = navbarView;
    this.rootView = rootView;
    this.rvSystemMsg = rvSystemMsg;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MessageActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no ViewGroup, so nothing is attached and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params. Attaching is done
    // separately by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivitySystemMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the view that was missing. Only a run where every lookup succeeds reaches the
    // return.
    missingId: {
      id = R.id.defaultDesc;
      TextView defaultDesc = ViewBindings.findChildViewById(rootView, id);
      if (defaultDesc == null) {
        break missingId;
      }

      id = R.id.default_icon;
      ImageView defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.navbar_view;
      NavbarView navbarView = ViewBindings.findChildViewById(rootView, id);
      if (navbarView == null) {
        break missingId;
      }

      // The cast runs only after the first four lookups succeed. A root that is not a LinearLayout
      // then fails with ClassCastException instead of the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_system_msg;
      RecyclerView rvSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvSystemMsg == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new MessageActivitySystemMessageBinding((LinearLayout) rootView, defaultDesc,
          defaultIcon, defaultLayout, navbarView, rootView_, rvSystemMsg, swipeLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points to
    // the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

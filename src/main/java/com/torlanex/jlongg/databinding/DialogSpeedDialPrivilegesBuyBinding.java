/*
 * Binds the dialog_speed_dial_privileges_buy layout under a LinearLayout root. The bound views are
 * a buy Button, a close ImageButton, two RecyclerViews and a description TextView. inflate
 * produces the view tree and delegates to bind. bind walks five required IDs in order and returns
 * a fully populated instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID. No view is optional here, so callers can use
 * every field without null checks.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlanex.jlongg.R;

public final class DialogSpeedDialPrivilegesBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final RecyclerView rvSpeedDialPrivileges;

  @NonNull
  public final TextView tvPrivilegesDescription;

  private DialogSpeedDialPrivilegesBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btBuy, @NonNull ImageButton ibClose, @NonNull RecyclerView rvPayWay, @NonNull RecyclerView rvSpeedDialPrivileges, @NonNull TextView tvPrivilegesDescription) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.ibClose = ibClose;
    this.rvPayWay = rvPayWay;
    this.rvSpeedDialPrivileges = rvSpeedDialPrivileges;
    this.tvPrivilegesDescription = tvPrivilegesDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedDialPrivilegesBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedDialPrivilegesBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters for the root. The root is attached by
    // the addView call below, and only when attachToParent is true; in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_speed_dial_privileges_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedDialPrivilegesBuyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bt_buy, ib_close, rv_pay_way, rv_speed_dial_privileges,
    // tv_privileges_description. Only the first missing one is reported; later IDs are never
    // checked once a break happens.
    missingId: {
      id = R.id.bt_buy;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and the result is assigned to the declared widget type. A view with this ID but of another
      // class would raise a ClassCastException.
      Button btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rv_pay_way;
      // The two RecyclerViews are only located here. Adapters and layout managers are not set by
      // this class and must be attached by the caller.
      RecyclerView rvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.rv_speed_dial_privileges;
      RecyclerView rvSpeedDialPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeedDialPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_privileges_description;
      TextView tvPrivilegesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegesDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a tree whose top view is that type.
      return new DialogSpeedDialPrivilegesBuyBinding((LinearLayout) rootView, btBuy, ibClose, rvPayWay, rvSpeedDialPrivileges, tvPrivilegesDescription);
    }
    // Because id is reassigned before each lookup, the resource name resolved here is the one that
    // failed. For example, a missing rv_pay_way gives a message naming rv_pay_way, not bt_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

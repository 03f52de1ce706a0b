/*
 * Binds a small layout whose root is a ConstraintLayout holding a divider view and two text views.
 * inflation never attaches the root by itself; attaching to a parent is a separate, optional step.
 * bind finds the three children by id, casts the root, and raises NullPointerException with the
 * resource name of the first missing child.
 */
package com.torlanex.jlongg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanex.jlongg.R;

public final class QueryNameAuthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView value;

  private QueryNameAuthItemBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull TextView optionName, @NonNull TextView value) {
    this.rootView = rootView;
    this.div = div;
    this.optionName = optionName;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryNameAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: no parent supplies layout parameters, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryNameAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters suited to parent without
    // attaching; attachment is done explicitly below.
    View root = inflater.inflate(R.layout.query_name_auth_item, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryNameAuthItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were already found.
      return new QueryNameAuthItemBinding((ConstraintLayout) rootView, div, optionName, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the scaffold_content_double_unfilled_bt layout, whose start and end buttons are TextViews.
 * inflate always attaches the layout into the given parent and binds that parent, so getRoot
 * returns the caller's ViewGroup and the views are searched among its children.
 */
package com.jz.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jz.scaffold.R;

public final class ScaffoldContentDoubleUnfilledBtBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView btBottomStart;

  @NonNull
  public final TextView btBottomEnd;

  private ScaffoldContentDoubleUnfilledBtBinding(@NonNull ViewGroup rootView, @NonNull TextView btBottomStart, @NonNull TextView btBottomEnd) {
    this.rootView = rootView;
    this.btBottomStart = btBottomStart;
    this.btBottomEnd = btBottomEnd;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldContentDoubleUnfilledBtBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root. A null one fails here with a
    // NullPointerException naming parent rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.scaffold_content_double_unfilled_bt, parent);
    return bind(parent);
  }

  @NonNull
  public static ScaffoldContentDoubleUnfilledBtBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id naming it, for example bt_bottom_end when only the start
    // button exists.
    missingId: {
      id = R.id.bt_bottom_start;
      TextView btBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (btBottomStart == null) {
        break missingId;
      }

      id = R.id.bt_bottom_end;
      TextView btBottomEnd = ViewBindings.findChildViewById(rootView, id);
      if (btBottomEnd == null) {
        break missingId;
      }

      return new ScaffoldContentDoubleUnfilledBtBinding((ViewGroup) rootView, btBottomStart, btBottomEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

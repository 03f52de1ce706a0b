/*
 * Binds the scaffold_content_single_filled_bt layout and its one bottom button, a TextView.
 * inflate always adds the layout into the given parent and binds that parent, so getRoot returns
 * the caller's ViewGroup.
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

public final class ScaffoldContentSingleFilledBtBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView btBottom;

  private ScaffoldContentSingleFilledBtBinding(@NonNull ViewGroup rootView, @NonNull TextView btBottom) {
    this.rootView = rootView;
    this.btBottom = btBottom;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldContentSingleFilledBtBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws here, before inflation, since the parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.scaffold_content_single_filled_bt, parent);
    return bind(parent);
  }

  @NonNull
  public static ScaffoldContentSingleFilledBtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If bt_bottom is absent, the exception message carries its resource name.
      id = R.id.bt_bottom;
      TextView btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      // The cast accepts any ViewGroup, so bind works on whatever container the layout was
      // inflated into.
      return new ScaffoldContentSingleFilledBtBinding((ViewGroup) rootView, btBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
